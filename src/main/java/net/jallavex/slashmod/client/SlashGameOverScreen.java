/*
 * Shows a game-over screen with the killer, wave and level strings it was built with, and pauses
 * the local player through SlashModeManager while it is open. m_7856_ adds the buttons. Revive,
 * Retry and Quit each send an action string to the server in a GameOverButtonPressedPacket, set
 * closedByButton, clear the screen and unpause the player. Permanent Upgrades only sets the flag
 * and opens PermanentUpgradeScreen. m_7379_ checks closedByButton so that leaving without a button
 * still reports "quit" and unpauses. m_88315_ draws the title, the three strings and, with 500 or
 * more emeralds, an emerald icon over the Revive button.
 */
package net.jallavex.slashmod.client;

import java.util.concurrent.atomic.AtomicBoolean;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.client.gui.PermanentUpgradeScreen;
import net.jallavex.slashmod.game.SlashModeManager;
import net.jallavex.slashmod.network.GameOverButtonPressedPacket;
import net.jallavex.slashmod.network.ModNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class SlashGameOverScreen extends Screen {
    private final String killer, wave, level;

    /**
     * Every button handler sets this before it changes the screen; while it is still false,
     * m_7379_ treats the close as a quit.
     */
    private boolean closedByButton = false;

    public SlashGameOverScreen(String killer, String wave, String level) {
        super(Component.m_237113_("Game Over"));
        this.killer = killer;
        this.wave = wave;
        this.level = level;
    }

    public void markClosedByButton() {
        this.closedByButton = true;
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // If no button set closedByButton, this sends "quit" and clears the pause that m_7856_
        // set, so the player is not left paused.
        if (!closedByButton) {
            sendActionToServer("quit");
            assert Minecraft.m_91087_().f_91074_ != null;
            SlashModeManager.setPlayerPaused(Minecraft.m_91087_().f_91074_.m_20148_(), false);
        }
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        // An AtomicBoolean is used because the lambda below must set it, and Java lambdas can only
        // capture effectively final locals. It records whether Revive was added.
        AtomicBoolean decalage = new AtomicBoolean(false);

        assert Minecraft.m_91087_().f_91074_ != null;
        Player player = Minecraft.m_91087_().f_91074_;
        SlashModeManager.setPlayerPaused(player.m_20148_(), true);

        // Vérifier si le joueur peut ressusciter (500 émeraudes)
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            // Revive takes the top slot at centerY only with 500 or more emeralds. All buttons are
            // added inside this ifPresent, so without the capability no button appears.
            if (data.getSlashEmeralds() >= 500) {
                decalage.set(true);
                this.m_142416_(Button.m_253074_(Component.m_237113_("Revive (500)"), btn -> {
                    sendActionToServer("revive");
                    markClosedByButton();
                    Minecraft.m_91087_().m_91152_(null);
                    SlashModeManager.setPlayerPaused(player.m_20148_(), false);
                }).m_252987_(centerX - 60, centerY, 120, 20).m_253136_());
            }
            // When Revive is shown, the other buttons move down 30 pixels. With a screen height of
            // 240, centerY is 120: Revive sits at 120, Retry at 150, Permanent Upgrades at 180 and
            // Quit at 210. Without Revive they start at 120.
            this.m_142416_(Button.m_253074_(Component.m_237113_("Retry"), btn -> {
                sendActionToServer("retry");
                markClosedByButton();
                Minecraft.m_91087_().m_91152_(null);
                SlashModeManager.setPlayerPaused(player.m_20148_(), false);
            }).m_252987_(centerX - 60, centerY + (decalage.get() ? 30 : 0), 120, 20).m_253136_());

            // No action is sent and the pause set above is not cleared here.
            this.m_142416_(Button.m_253074_(Component.m_237113_("Permanent Upgrades"), btn -> {
                markClosedByButton();
                Minecraft.m_91087_().m_91152_(new PermanentUpgradeScreen());
            }).m_252987_(centerX - 60, centerY + 30 + (decalage.get() ? 30 : 0), 120, 20).m_253136_());

            this.m_142416_(Button.m_253074_(Component.m_237113_("Quit"), btn -> {
                sendActionToServer("quit");
                markClosedByButton();
                Minecraft.m_91087_().m_91152_(null);
                SlashModeManager.setPlayerPaused(player.m_20148_(), false);
            }).m_252987_(centerX - 60, centerY + 60 + (decalage.get() ? 30 : 0), 120, 20).m_253136_());
        });
    }

    private void sendActionToServer(String action) {
        ModNetwork.sendToServer(new GameOverButtonPressedPacket(action));
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);

        // Lays translucent black, alpha 0x44, over the whole screen after the background.
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x44000000);

        int centerX = this.f_96543_ / 2;

        // Titre
        guiGraphics.m_280168_().m_85836_();
        // Coordinates are divided by the scale so they land where intended once scaled. With a
        // width of 400, centerX 200 becomes 80 and y 40 becomes 16, which scale back to 200 and
        // 40. The pose push before and pop after keep the scale off the text drawn below.
        float scale = 2.5f;
        guiGraphics.m_280168_().m_85841_(scale, scale, scale);
        int scaledX = (int)(centerX / scale);
        int scaledY = (int)(40 / scale);
        guiGraphics.m_280137_(this.f_96547_, "GAME OVER", scaledX, scaledY, 0xFF5555);
        guiGraphics.m_280168_().m_85849_();

        // Informations
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("Slain by: " + killer), centerX, 70, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("Wave reached: " + wave), centerX, 85, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("Slash Level: " + level), centerX, 100, 0xFFFFFF);

        // Afficher les émeraudes si >= 500
        assert Minecraft.m_91087_().f_91074_ != null;
        Minecraft.m_91087_().f_91074_.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            // Uses the same 500-emerald test as m_7856_, so the icon appears only when the Revive
            // button exists.
            if (data.getSlashEmeralds() >= 500) {
                // Afficher une émeraude sur le bouton Revive
                ItemStack emeraldStack = new ItemStack(Items.f_42616_);
                // The icon sits 10 pixels right of and 2 below the Revive button's corner at
                // (centerX - 60, centerY), inside the button.
                int iconX = this.f_96543_ / 2 - 50;
                int iconY = this.f_96544_ / 2 + 2;
                guiGraphics.m_280480_(emeraldStack, iconX, iconY);
            }
        });

        // The superclass call comes last, so the buttons are drawn after the overlay and text.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }
}
