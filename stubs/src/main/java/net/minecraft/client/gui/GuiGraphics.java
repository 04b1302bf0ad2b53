// Stand-in: GUI drawing; shapes and textures draw nothing, text, item names and tooltips are recorded in drawing order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> lines = new ArrayList<>();

    public List<String> lines() {
        return List.copyOf(lines);
    }

    /**
     * Formatting codes are stripped and blank text is dropped here; the real GuiGraphics renders
     * the text with its formatting.
     */
    private void record(String text) {
        String plain = Font.plain(text);
        if (!plain.isBlank()) lines.add(plain);
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        record(text);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /**
     * The center position is ignored here; the real method measures the text and draws it centered
     * on centerX.
     */
    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        record(text);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280137_(font, text.getString(), centerX, y, color);
    }

    public void m_280677_(Font font, List<Component> tooltip, Optional<?> image, int x, int y) {
        for (Component line : tooltip) record(line.getString());
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) record(stack.m_41786_().getString());
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) record("[" + stack.m_41786_().getString() + "]");
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() > 1) record(String.valueOf(stack.m_41613_()));
    }

    public void m_280256_(ItemStack stack, int x, int y, int seed) {}

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {}
}
