/*
 * Shows a row of upgrade choices as square frames, lets the player pick one by clicking a frame or
 * the button under it, and sends the pick to the server as an UpgradeChoicePacket. The constructor
 * lays out the frames once, and the options list is never added to after that; the click, init and
 * render overrides all read it. The init override (m_7856_) adds one "Choose" button per frame
 * and, when the player's slash data allows, a take-all button kept in a field. The render override
 * draws the frames, icons and tooltips and a strip of the player's sword and armour, then calls
 * the superclass, then paints a custom face over the take-all button.
 */
package net.jallavex.slashmod.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.game.upgrade.UpgradeDefinition;
import net.jallavex.slashmod.game.upgrade.UpgradeRegistry;
import net.jallavex.slashmod.network.ModNetwork;
import net.jallavex.slashmod.network.UpgradeChoicePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;

import org.jetbrains.annotations.NotNull;

public class UpgradeChoiceScreen extends Screen {

    private static final int FRAME_SIZE = 50;
    private static final int BUTTON_WIDTH = 60;
    private static final int BUTTON_HEIGHT = 20;
    private static final int SPACING_X = 100;
    private static final int START_Y_OFFSET = 50;
    private static final ResourceLocation TOAST_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/toast.png");

    /**
     * Pairs an upgrade with the screen rectangle where it is drawn and clicked.
     */
    private record UpgradeOption(UpgradeDefinition upgrade, Rect2i frame) {}

    private final List<UpgradeOption> options = new ArrayList<>();
    /**
     * Stays null unless the take-all offer applies, and the render override checks it before
     * painting the overlay.
     */
    private Button takeAllButton;

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Tests each frame with half-open bounds, the same test the render override uses for
        // hover. The first frame that holds the point sends its upgrade id and consumes the click;
        // otherwise the superclass gets the click.
        for (UpgradeOption option : options) {
            Rect2i r = option.frame;
            if (mouseX >= r.m_110085_() && mouseX < r.m_110085_() + r.m_110090_() &&
                    mouseY >= r.m_110086_() && mouseY < r.m_110086_() + r.m_110091_()) {
                Minecraft.m_91087_().m_91152_(null);
                ModNetwork.sendToServer(new UpgradeChoicePacket(option.upgrade.id));
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    public UpgradeChoiceScreen(List<UpgradeDefinition> upgrades) {
        super(Component.m_237113_("Choose your upgrade"));
        // Example with three upgrades: 3*50 + 2*100 = 350 wide, so on a width of 854 startX is
        // (854-350)/2 = 252 and the frames sit at x = 252, 402 and 552, all at y = 50.
        int totalWidth = upgrades.size() * FRAME_SIZE + (upgrades.size() - 1) * SPACING_X;
        int startX = (Minecraft.m_91087_().m_91268_().m_85445_() - totalWidth) / 2;
        for (int i = 0; i < upgrades.size(); i++) {
            int x = startX + i * (FRAME_SIZE + SPACING_X);
            Rect2i frame = new Rect2i(x, START_Y_OFFSET, FRAME_SIZE, FRAME_SIZE);
            options.add(new UpgradeOption(upgrades.get(i), frame));
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        for (UpgradeOption option : options) {
            // The button is 60 wide, 10 more than the frame, so shifting it 5 px left puts it in
            // the middle; it sits 5 px below the frame.
            int btnX = option.frame.m_110085_() - 5;
            int btnY = option.frame.m_110086_() + FRAME_SIZE + 5;
            // Sends the same packet as a click on the frame.
            this.m_142416_(Button.m_253074_(Component.m_237113_("Choose"), btn -> {
                Minecraft.m_91087_().m_91152_(null);
                ModNetwork.sendToServer(new UpgradeChoicePacket(option.upgrade.id));
            }).m_252794_(btnX, btnY).m_253046_(BUTTON_WIDTH, BUTTON_HEIGHT).m_253136_());
        }

        int takeAllButtonWidth = 120;
        int takeAllButtonHeight = 25;
        int takeAllButtonX = (this.f_96543_ - takeAllButtonWidth) / 2;
        // Puts the take-all button 24 px below the lowest frame-plus-button bottom: 50 + 50 + 20 +
        // 24 = 144. With no options it falls back to 50 + 24 = 74.
        int takeAllButtonY = options.stream().mapToInt(opt -> opt.frame.m_110086_() + FRAME_SIZE + BUTTON_HEIGHT).max().orElse(START_Y_OFFSET) + 24;

        Player player = Minecraft.m_91087_().f_91074_;
        assert player != null;
        // If the capability is absent the lambda does not run, and takeAllButton is not assigned
        // here.
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            boolean hasDashSlash = options.stream().anyMatch(opt -> opt.upgrade.id.equals("dash_slash_1"));
            boolean hasShield = options.stream().anyMatch(opt -> opt.upgrade.id.equals("shield"));
            // The offer needs at least 100 slash emeralds and at least three options, and it is
            // hidden when both "dash_slash_1" and "shield" are among the choices.
            if (data.getSlashEmeralds() >= 100 && options.size() >= 3 && !(hasDashSlash && hasShield)) {
                takeAllButton = Button.m_253074_(Component.m_237113_("Take all (100)"), btn -> {
                    Minecraft.m_91087_().m_91152_(null);
                    // Sends the fixed id "take_all" in place of an upgrade id.
                    ModNetwork.sendToServer(new UpgradeChoicePacket("take_all"));
                }).m_252794_(takeAllButtonX, takeAllButtonY).m_253046_(takeAllButtonWidth, takeAllButtonHeight).m_253136_();
            } else {
                takeAllButton = null;
            }
        });

        if (takeAllButton != null) {
            this.m_142416_(takeAllButton);
        }
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);

        for (UpgradeOption opt : options) {
            Rect2i r = opt.frame;
            // Draws a 2 px dark border and then a grey fill. On hover both are drawn again in
            // purple tones, and the fill there is partly transparent.
            guiGraphics.m_280509_(r.m_110085_() - 2, r.m_110086_() - 2, r.m_110085_() + r.m_110090_() + 2, r.m_110086_() + r.m_110091_() + 2, 0xFF555555);
            guiGraphics.m_280509_(r.m_110085_(), r.m_110086_(), r.m_110085_() + r.m_110090_(), r.m_110086_() + r.m_110091_(), 0xFFAAAAAA);
            boolean isHovered = mouseX >= r.m_110085_() && mouseX < r.m_110085_() + r.m_110090_() && mouseY >= r.m_110086_() && mouseY < r.m_110086_() + r.m_110091_();
            if (isHovered) {
                guiGraphics.m_280509_(r.m_110085_() - 2, r.m_110086_() - 2, r.m_110085_() + r.m_110090_() + 2, r.m_110086_() + r.m_110091_() + 2, 0xFF967AE2);
                guiGraphics.m_280509_(r.m_110085_(), r.m_110086_(), r.m_110085_() + r.m_110090_(), r.m_110086_() + r.m_110091_(), 0x77BBACE6);
            }
            if (opt.upgrade.hasDisplayStack()) {
                // Offset 17 puts a 16 px item in the middle of the 50 px frame: (50-16)/2 = 17.
                // Icon textures are 24 px, so they use (50-24)/2 = 13.
                int itemX = r.m_110085_() + 17;
                int itemY = r.m_110086_() + 17;
                guiGraphics.m_280480_(opt.upgrade.displayStack, itemX, itemY);
            } else if (opt.upgrade.hasIconTexture()) {
                int itemX = r.m_110085_() + 13;
                int itemY = r.m_110086_() + 13;
                guiGraphics.m_280163_(opt.upgrade.iconTexture, itemX, itemY, 0, 0, 24, 24, 24, 24);
            }
            // The hint shows only when at least two registered upgrades list this one as a
            // prerequisite. It is drawn at the frame's horizontal middle, 77 px below its top
            // edge, under the button.
            boolean hasChildren = UpgradeRegistry.ALL.values().stream().filter(u -> u.prerequisites.contains(opt.upgrade.id)).count() >= 2;
            if (hasChildren) {
                guiGraphics.m_280137_(this.f_96547_, "↑ Unlock more upgrade ↑", r.m_110085_() + 25, r.m_110086_() + FRAME_SIZE + BUTTON_HEIGHT + 7, 0xAAAAFF);
            }
            if (isHovered) {
                guiGraphics.m_280677_(this.f_96547_, opt.upgrade.tooltip, Optional.empty(), mouseX, mouseY);
            }
        }

        int toastWidth = 160;
        int toastHeight = 32;
        int inventoryX = (this.f_96543_ - toastWidth) / 2;
        // The inventory strip is a 160x32 region of the toast texture, placed 55 px above the
        // bottom of the screen.
        int inventoryY = this.f_96544_ - 55;
        guiGraphics.m_280163_(TOAST_TEXTURE, inventoryX, inventoryY, 0, 0, toastWidth, toastHeight, toastWidth, toastHeight);
        guiGraphics.m_280137_(this.f_96547_, "Inventory", this.f_96543_ / 2, inventoryY - 12, 0xCCCCCC);

        List<ItemStack> itemsToRender = new ArrayList<>();
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            ItemStack sword = player.m_21205_();
            // Uses the held stack if it is a SwordItem; otherwise it takes the first SwordItem
            // found in f_35974_. No sword at all means no sword slot.
            if (!(sword.m_41720_() instanceof SwordItem)) {
                for (ItemStack stack : player.m_150109_().f_35974_) {
                    if (stack.m_41720_() instanceof SwordItem) {
                        sword = stack;
                        break;
                    }
                }
            }
            if (sword.m_41720_() instanceof SwordItem) {
                itemsToRender.add(sword);
            }
            // Reads the armour list from index 3 down to 0 and then the first entry of f_35976_.
            // Stacks for which m_41619_ is true are left out.
            List<ItemStack> armor = List.of(
                    player.m_150109_().f_35975_.get(3),
                    player.m_150109_().f_35975_.get(2),
                    player.m_150109_().f_35975_.get(1),
                    player.m_150109_().f_35975_.get(0),
                    player.m_150109_().f_35976_.get(0)
            );
            for (ItemStack stack : armor) {
                if (!stack.m_41619_()) {
                    itemsToRender.add(stack);
                }
            }

            int totalItems = itemsToRender.size();
            int itemSpacing = 25;
            int totalWidth = totalItems * itemSpacing;
            // Spaces the items every 25 px across the toast. Example: 6 items need 150 px, so
            // startX = inventoryX + (160-150)/2 = inventoryX + 5.
            int startX = inventoryX + (toastWidth - totalWidth) / 2;
            int itemY = inventoryY + 8;
            List<RenderedItem> renderedItems = new ArrayList<>();
            for (int i = 0; i < totalItems; i++) {
                ItemStack stack = itemsToRender.get(i);
                int x = startX + i * itemSpacing;
                drawItemBackground(guiGraphics, x, itemY);
                guiGraphics.m_280480_(stack, x, itemY);
                renderedItems.add(new RenderedItem(stack, x, itemY));
            }
            // Shows the tooltip only for the first item under the mouse. The hit box is the 16 px
            // square the item is drawn in.
            for (RenderedItem ri : renderedItems) {
                if (ri.isMouseOver(mouseX, mouseY)) {
                    guiGraphics.m_280153_(this.f_96547_, ri.stack, mouseX, mouseY);
                    break;
                }
            }
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Drawn after the superclass call, so this dark fill, emerald icon and label paint over
        // whatever that call put in the button's area.
        if (takeAllButton != null) {
            guiGraphics.m_280509_(takeAllButton.m_252754_(), takeAllButton.m_252907_(), takeAllButton.m_252754_() + takeAllButton.m_5711_(), takeAllButton.m_252907_() + takeAllButton.m_93694_(), 0xFF222222);
            ItemStack emerald = new ItemStack(Items.f_42616_);
            int iconX = takeAllButton.m_252754_() + 10;
            int iconY = takeAllButton.m_252907_() + 4;
            guiGraphics.m_280480_(emerald, iconX, iconY);
            guiGraphics.m_280056_(this.f_96547_, "Take all (100)", iconX + 24, takeAllButton.m_252907_() + 8, 0xFFFFFF, false);
        }
    }

    private void drawItemBackground(GuiGraphics guiGraphics, int x, int y) {
        // A 20 px outer square and an 18 px inner square frame the 16 px item drawn at (x, y).
        guiGraphics.m_280509_(x - 2, y - 2, x + 18, y + 18, 0xCC333333);
        guiGraphics.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xAA111111);
    }

    private record RenderedItem(ItemStack stack, int x, int y) {
        public boolean isMouseOver(int mouseX, int mouseY) {
            return mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16;
        }
    }
}
