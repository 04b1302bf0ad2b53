/*
 * Displays the slash mod's permanent upgrade shop: a row of current category levels, a panel for
 * the single next upgrade, the emerald balance, and Buy and Close buttons. The next upgrade is
 * found by adding one to the player's total upgrade level and looking that id up in
 * MyUpgradesList; the same lookup runs in createControls and in the draw method. Buying only sends
 * a C2SBuyUpgradePacket, so the server decides the purchase. The closedByButton flag links the
 * Close button and m_7379_ so the "retry" action is sent once either way.
 */
package net.jallavex.slashmod.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashDataAccess;
import net.jallavex.slashmod.game.SlashModeManager;
import net.jallavex.slashmod.game.upgrade.MyUpgradesList;
import net.jallavex.slashmod.game.upgrade.PermanentUpgrade;
import net.jallavex.slashmod.network.C2SBuyUpgradePacket;
import net.jallavex.slashmod.network.GameOverButtonPressedPacket;
import net.jallavex.slashmod.network.ModNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class PermanentUpgradeScreen extends Screen {

    private final List<PermanentUpgrade> upgrades;
    /**
     * Captured once at construction, so the screen keeps using the same local player object even
     * if the client's player changes later.
     */
    private final Player player;
    /**
     * Collects the Buy button made by each createControls pass; it is cleared at the start of
     * every pass, so it never holds more than one button.
     */
    private final List<Button> dynamicButtons = new ArrayList<>();

    public PermanentUpgradeScreen() {
        super(Component.m_237113_("Permanent Upgrades"));
        this.upgrades = MyUpgradesList.unmodifiableList();
        this.player = Minecraft.m_91087_().f_91074_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        createControls();
    }

    /**
     * Builds at most two buttons: a Buy button only when a next upgrade exists, and a Close button
     * always.
     */
    public void createControls() {
        this.m_169413_();
        this.dynamicButtons.clear();
        int centerY = this.f_96544_ / 2;

        // Upgrade ids follow total levels, so with 3 levels bought the lookup asks for id 4; a
        // null result means no further upgrade and no Buy button.
        PermanentUpgrade nextUp = MyUpgradesList.getById(
                MyUpgradesList.getTotalUpgradeLevel(SlashDataAccess.get(player)) + 1
        );

        if (nextUp != null) {
            int startX = this.f_96543_ / 2 - 70;
            int playerEmeralds = SlashDataAccess.getEmeralds(player);
            boolean canBuy = nextUp.canBuy(playerEmeralds);
            Component btnLabel = Component.m_237113_("Buy (" + nextUp.getCost() + "♦)");
            // Starting at startX + 10 with width 120 puts the button at width/2 - 60, which
            // centres it horizontally under the upgrade panel.
            Button buyBtn = Button.m_253074_(btnLabel, (button) -> ModNetwork.sendToServer(new C2SBuyUpgradePacket(String.valueOf(nextUp.getId())))).m_252987_(startX + 10, centerY + 40, 120, 18).m_253136_();
            // The button is still added when the player cannot afford the upgrade, but it is
            // disabled. The emerald check uses the count at build time and does not re-run until
            // the controls are rebuilt.
            buyBtn.f_93623_ = canBuy;
            this.m_142416_(buyBtn);
            this.dynamicButtons.add(buyBtn);

        }
        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), (button) -> {
            // Setting the flag before the screen is cleared keeps m_7379_ from sending "retry" a
            // second time. Unlike that path, this one does not unpause through SlashModeManager.
            closedByButton = true;
            sendActionToServer("retry");
            Minecraft.m_91087_().m_91152_(null);
        }).m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 30, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        guiGraphics.m_280488_(this.f_96547_, "Permanent Upgrades", 10, 10, 0xFFFFFF);


        // Category columns sit 70 pixels apart with centres at startX + k*70 - 10, so k = 1 gives
        // x = 70 and k = 6 gives x = 430. Each green level is drawn 12 pixels below its label.
        int bannerY = 30;
        int startX = 10;
        int catWidth = 70;
        ISlashData data = SlashDataAccess.get(player);

        guiGraphics.m_280137_(this.f_96547_, "Vitality", startX + catWidth - 10, bannerY, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, String.valueOf(data.getVitalityLevel()), startX + catWidth - 10, bannerY + 12, 0x00FF00);
        guiGraphics.m_280137_(this.f_96547_, "Force", startX + 2 * catWidth - 10, bannerY, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, String.valueOf(data.getForceLevel()), startX + 2 * catWidth - 10, bannerY + 12, 0x00FF00);

        guiGraphics.m_280137_(this.f_96547_, "Better Sword", startX + 3 * catWidth - 10, bannerY, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, String.valueOf(data.getBetterSwordLevel()), startX + 3 * catWidth - 10, bannerY + 12, 0x00FF00);
        guiGraphics.m_280137_(this.f_96547_, "Level Up", startX + 4 * catWidth - 10, bannerY, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, String.valueOf(data.getLevelUpCount()), startX + 4 * catWidth - 10, bannerY + 12, 0x00FF00);
        guiGraphics.m_280137_(this.f_96547_, "Rdm Item", startX + 5 * catWidth - 10, bannerY, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, String.valueOf(data.getRandomItemCount()), startX + 5 * catWidth - 10, bannerY + 12, 0x00FF00);

        guiGraphics.m_280137_(this.f_96547_, "Rdm Ench.", startX + 6 * catWidth - 10, bannerY, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, String.valueOf(data.getRandomEnchantmentCount()), startX + 6 * catWidth - 10, bannerY + 12, 0x00FF00);


        int centerY = this.f_96544_ / 2;
        int slotWidth = 140;
        int slotHeight = 70;

        int startUpgradeX = this.f_96543_ / 2 - slotWidth / 2;

        // Repeats the lookup from createControls each frame, so the panel follows level changes
        // right away even though the Buy button does not.
        PermanentUpgrade up =  MyUpgradesList.getById( MyUpgradesList.getTotalUpgradeLevel(SlashDataAccess.get(player)) + 1);

        // No next upgrade once every level is bought
        if (up != null) {
            // The panel is 140 by 70 and centred on the screen, running from centerY - 35 to
            // centerY + 35. The four 1-pixel fills after the gradient draw its left, right, top
            // and bottom borders.
            guiGraphics.m_280024_(startUpgradeX, centerY - slotHeight / 2, startUpgradeX + slotWidth, centerY + slotHeight / 2, 0xFF3A3A3A, 0xFF1F1F1F);
            int borderColor = 0xFFFFFFFF;
            guiGraphics.m_280509_(startUpgradeX, centerY - slotHeight / 2, startUpgradeX + 1, centerY + slotHeight / 2, borderColor);
            guiGraphics.m_280509_(startUpgradeX + slotWidth - 1, centerY - slotHeight / 2, startUpgradeX + slotWidth, centerY + slotHeight / 2, borderColor);
            guiGraphics.m_280509_(startUpgradeX, centerY - slotHeight / 2, startUpgradeX + slotWidth, centerY - slotHeight / 2 + 1, borderColor);
            guiGraphics.m_280509_(startUpgradeX, centerY + slotHeight / 2 - 1, startUpgradeX + slotWidth, centerY + slotHeight / 2, borderColor);
            guiGraphics.m_280137_(this.f_96547_, up.getName(), startUpgradeX + slotWidth / 2, centerY - 20, 0xFFFFFF);
            guiGraphics.m_280137_(this.f_96547_, up.getDescription(), startUpgradeX + slotWidth / 2, centerY - 6, 0xAAAAAA);
        }

        // Placed 120 pixels from the right edge, so a long balance may run past the screen edge on
        // narrow windows.
        guiGraphics.m_280488_(this.f_96547_, "Emeralds: " + SlashDataAccess.getEmeralds(player), this.f_96543_ - 120, 10, 0x00FF00);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    boolean closedByButton = false;

    /**
     * Only acts when the screen closes without the Close button: it sends "retry" and unpauses the
     * local player in SlashModeManager, keyed by that player's m_20148_ value.
     */
    @Override
    public void m_7379_() {
        super.m_7379_();
        if (!closedByButton) {
            sendActionToServer("retry");
            Player player = Minecraft.m_91087_().f_91074_;
            assert player != null;
            SlashModeManager.setPlayerPaused(player.m_20148_(), false);
        }
    }

    private void sendActionToServer(String action) {
        ModNetwork.sendToServer(new GameOverButtonPressedPacket(action));
    }
}
