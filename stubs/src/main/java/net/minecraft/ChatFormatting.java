// Stand-in: the chat formats the mod applies to its texts.
package net.minecraft;

public enum ChatFormatting {
    DARK_BLUE, DARK_AQUA, DARK_RED, GOLD, BLUE, GREEN, AQUA, RED, YELLOW, BOLD
}
