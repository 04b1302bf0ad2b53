// Stand-in: the six sides a capability may be asked for (the mod asks with none).
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
