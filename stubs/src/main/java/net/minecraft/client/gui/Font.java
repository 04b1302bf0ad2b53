// Stand-in: the font; measures text at 6 pixels a character and records the text drawn in the world (e.g. over mobs).
package net.minecraft.client.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

public class Font {
    public static final List<String> drawn = new CopyOnWriteArrayList<>();

    public int m_92895_(String text) {
        String plain = plain(text);
        return 6 * plain.codePointCount(0, plain.length());
    }

    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
                         MultiBufferSource buffers, DisplayMode mode, int background, int packedLight) {
        drawn.add(plain(text));
        return (int) x + m_92895_(text);
    }

    /** The text without its formatting codes (a section sign and the character after it). */
    static String plain(String text) {
        return text.replaceAll("§.", "");
    }

    public enum DisplayMode { NORMAL }
}
