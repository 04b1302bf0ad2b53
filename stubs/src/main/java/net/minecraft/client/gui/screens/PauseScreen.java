// Stand-in: the pause menu, with a "Back to Game" button that closes it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    /**
     * showMenu is ignored here; in Minecraft, passing false leaves the pause screen without its
     * menu buttons.
     */
    public PauseScreen(boolean showMenu) {
        super(Component.m_237113_("Game Menu"));
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237113_("Back to Game"), button -> m_7379_())
                .m_252987_(f_96543_ / 2 - 102, f_96544_ / 4 + 8, 204, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 40, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
