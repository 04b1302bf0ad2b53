// Stand-in: the local difficulty at a place (only handed on to spawn finalizing; nothing reads it).
package net.minecraft.world;

public class DifficultyInstance {
}
