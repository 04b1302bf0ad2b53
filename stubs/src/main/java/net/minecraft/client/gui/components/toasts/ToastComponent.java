// Stand-in: shows toasts: renders each once with a recording GuiGraphics and prints what it says.
package net.minecraft.client.gui.components.toasts;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import standin.Log;

public class ToastComponent {
    public synchronized void m_94922_(Toast toast) {
        GuiGraphics graphics = new GuiGraphics();
        toast.m_7172_(graphics, this, 0L);
        List<String> lines = graphics.lines();
        if (lines.isEmpty()) return;
        String description = String.join(" ", lines.subList(1, lines.size()));
        Log.print("[toast] " + lines.get(0) + (description.isEmpty() ? "" : " - " + description));
    }
}
