// Stand-in: a text style: the formats applied to a component.
package net.minecraft.network.chat;

import java.util.EnumSet;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(EnumSet.noneOf(ChatFormatting.class));

    private final EnumSet<ChatFormatting> formats;

    private Style(EnumSet<ChatFormatting> formats) {
        this.formats = formats;
    }

    public Style withFormat(ChatFormatting f) {
        EnumSet<ChatFormatting> s = EnumSet.copyOf(formats);
        s.add(f);
        return new Style(s);
    }

    /**
     * Null clears bold just as false does, unlike Minecraft, where null means inherit.
     */
    public Style m_131136_(Boolean bold) {
        if (Boolean.TRUE.equals(bold)) return withFormat(ChatFormatting.BOLD);
        EnumSet<ChatFormatting> s = EnumSet.copyOf(formats);
        s.remove(ChatFormatting.BOLD);
        return new Style(s);
    }
}
