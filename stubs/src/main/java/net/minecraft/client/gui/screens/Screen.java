// Stand-in: a GUI screen: keeps its buttons, draws their labels, presses the one clicked, closes on Escape.
package net.minecraft.client.gui.screens;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private static final int KEY_ESCAPE = 256;

    public final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<Button> buttons = new CopyOnWriteArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public List<Button> buttons() {
        return List.copyOf(buttons);
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    protected void m_169413_() {
        buttons.clear();
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) {
            int color = button.f_93623_ ? 0xFFFFFF : 0xA0A0A0;
            graphics.m_280653_(f_96547_, button.m_6035_(), button.m_252754_() + button.m_5711_() / 2,
                    button.m_252907_() + (button.m_93694_() - 8) / 2, color);
        }
    }

    /**
     * Draws nothing in this stub; the real method paints the background behind the screen.
     */
    public void m_280273_(GuiGraphics graphics) {}

    /** Closing the screen (Escape does it); the game's onClose. */
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        if (mouseButton != 0) return false;
        for (Button button : buttons) {
            boolean over = mouseX >= button.m_252754_() && mouseX < button.m_252754_() + button.m_5711_()
                    && mouseY >= button.m_252907_() && mouseY < button.m_252907_() + button.m_93694_();
            if (over && button.f_93623_) {
                button.m_5691_();
                return true;
            }
        }
        return false;
    }

    /**
     * Only Escape is handled here. The real Screen also checks shouldCloseOnEsc and moves focus
     * with Tab and the arrow keys.
     */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key != KEY_ESCAPE) return false;
        m_7379_();
        return true;
    }
}
