// Stand-in: what block events hand out as "the level" (a Level).
package net.minecraft.world.level;

/**
 * Declares no methods here, unlike vanilla's.
 */
public interface LevelAccessor {}
