// Stand-in: data shared by mobs spawned together (nothing here).
package net.minecraft.world.entity;

public interface SpawnGroupData {}
