// Stand-in: a toast, drawn in the corner of the screen.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.gui.GuiGraphics;

public interface Toast {
    Visibility m_7172_(GuiGraphics graphics, ToastComponent toasts, long timeSinceLastVisible);

    enum Visibility { SHOW, HIDE }
}
