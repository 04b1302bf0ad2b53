// Stand-in: a literal chat text with a style that can be changed.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

/**
 * Holds only its own text; Minecraft's also keeps appended siblings, which getString joins.
 */
public class MutableComponent implements Component {
    private final String text;
    private Style style;

    MutableComponent(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public String getString() {
        return text;
    }

    public Style m_7383_() {
        return style;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> op) {
        style = op.apply(style);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting f) {
        style = style.withFormat(f);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... fs) {
        for (ChatFormatting f : fs) style = style.withFormat(f);
        return this;
    }
}
