// Stand-in: the side a capability may be asked for (the mod asks with none, so no side is needed).
package net.minecraft.core;

public enum Direction {
}
