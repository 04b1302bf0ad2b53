// Stand-in: a level on the server side, as a mob's spawn finalizing sees it.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {}
