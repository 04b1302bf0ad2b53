// Stand-in: the chat formatting codes the mod applies to its texts.
package net.minecraft;

public enum ChatFormatting {
    DARK_BLUE('1'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), BOLD('l');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
