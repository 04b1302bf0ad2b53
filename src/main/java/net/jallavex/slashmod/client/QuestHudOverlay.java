/*
 * Draws a quest panel at the right of the screen while the local player's slash data is in slash
 * mode: the quest index above a frame, the title scrolling in a clipped box when too long, a
 * progress bar, and an item or image reward. The quest is looked up in QuestManager by the index
 * stored in the player data, and the player's stored progress is copied onto that quest before
 * being read back for the bar.
 */
package net.jallavex.slashmod.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.jallavex.slashmod.capability.Quest;
import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.game.QuestManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashmodid", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QuestHudOverlay {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();


        if (mc.f_91074_ == null || ! mc.f_91074_.m_6084_()) {
            return;
        }
        mc.f_91074_.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (!data.isInSlashMode()) return;

            int taskId = data.getQuestId();
            // Returns for indexes at or past the end of the quest list, so the lookups below only
            // see indexes below its size.
            if (QuestManager.getInstance().getQuests().size() <= taskId) return;

            GuiGraphics graphics = event.getGuiGraphics();
            int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
            int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();

            int padding = 10;
            int frameWidth = 100;
            int frameHeight = 35;
            // The frame's right edge sits padding pixels from the screen edge; with a 100-wide
            // frame that is screenWidth - 110.
            int frameX = screenWidth - frameWidth - padding;

            int frameY = screenHeight / 3;

            Quest quest = QuestManager.getInstance().getQuestById(taskId);
            int progress = data.getQuestProgress();
            // Writes into the quest object held by QuestManager, so later reads of that quest see
            // this player's progress.
            quest.setProgress(progress);

            ResourceLocation frame = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/frame.png");

            graphics.m_280163_(frame, frameX, frameY, 0, 0, frameWidth, frameHeight, frameWidth, frameHeight);

            int totalQuests = QuestManager.getInstance().getQuests().size();
            String indexText = "Quest " + (taskId + 1) + " of " + totalQuests;
            int textWidthIdx = Minecraft.m_91087_().f_91062_.m_92895_(indexText);
            // Centres the label over the frame; a 60-pixel label gives textX = frameX + 20.
            int textX = frameX + (frameWidth - textWidthIdx) / 2;
            int textY = frameY - 10;

            graphics.m_280488_(Minecraft.m_91087_().f_91062_, indexText, textX, textY, 0x999999);

            String title = quest.getTitle();

            Font font = Minecraft.m_91087_().f_91062_;
            int textWidth = font.m_92895_(title);

            int innerX = frameX + padding;
            int innerY = frameY + 6;
            int innerWidth = frameWidth - 2 * padding;

            // Example: the 80-pixel inner box with a 120-pixel title scrolls between 0 and 40
            // pixels.
            int scrollOffset = getScrollOffset(textWidth, innerWidth, mc);

            int drawX = innerX - scrollOffset;

            // Scissor boxes take window pixels measured from the bottom, so GUI values are
            // multiplied by the scale factor and y is the window height minus the box's lower
            // edge; the clip is 9 GUI pixels tall.
            RenderSystem.enableScissor(
                    (int)(innerX * mc.m_91268_().m_85449_()),
                    (int)(mc.m_91268_().m_85442_() - (innerY + 9) * mc.m_91268_().m_85449_()),
                    (int)(innerWidth * mc.m_91268_().m_85449_()),
                    (int)(9 * mc.m_91268_().m_85449_())
            );

            graphics.m_280488_(font, title, drawX, innerY, 0xFFFFFFFF);
            RenderSystem.disableScissor();


            int current = quest.getProgress();
            int goal = quest.getObjective();
            // Integer percent capped at 100; 3 of 8 gives 37, so filledWidth = 72 * 37 / 100 = 26
            // pixels.
            int percentage = Math.min(100, (current * 100) / goal);

            int barX = frameX + 5;
            int barY = frameY + 20;
            int barWidth = 70;
            int barHeight = 5;

            ResourceLocation icons = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/icons.png");

            int filledWidth = ((barWidth + 2) * percentage) / 100;

            // The empty bar is 70 pixels plus a one-pixel end taken from another column of the
            // same texture, and the fill is drawn over it from the left.
            graphics.m_280218_(icons, barX, barY, 0, 84, barWidth, barHeight);
            graphics.m_280218_(icons, barX + barWidth, barY, 181, 84, 1, barHeight);

            graphics.m_280218_(icons, barX, barY, 0, 89, filledWidth, barHeight);

            if (quest.hasItemReward()) {
                ItemStack icon = quest.getRewardItem();
                graphics.m_280480_(icon, frameX + frameWidth - 20, frameY + 15);
                graphics.m_280370_(Minecraft.m_91087_().f_91062_, icon, frameX + frameWidth - 30, frameY + 9);
            } else if (quest.hasImageReward()) {
                ResourceLocation image = quest.getRewardImage();
                int size = 16;
                int imgX = frameX + frameWidth - 20;
                int imgY = frameY + 15;
                graphics.m_280163_(image, imgX, imgY, 0, 0, size, size, size, size);
            }
        });
        return;
    }
    /**
     * Returns a ping-pong offset: hold at 0 for pauseTicks, move one pixel per tick to
     * totalScroll, hold, then move back. Example: totalScroll 40 gives a 120-tick cycle; tick 50
     * returns 30 and tick 100 returns 20.
     */
    private static int getScrollOffset(int textWidth, int availableWidth, Minecraft mc) {
        if (textWidth <= availableWidth) return 0;

        assert mc.f_91073_ != null;
        long time = mc.f_91073_.m_46467_();
        int speed = 1; // pixels per tick
        int pauseTicks = 20; // pause at ends

        int totalScroll = textWidth - availableWidth;
        int scrollFrames = totalScroll / speed;
        int cycle = 2 * scrollFrames + 2 * pauseTicks;

        // cycle is at least 42 here because textWidth exceeds availableWidth, so the modulo never
        // divides by zero.
        int tick = (int)(time % cycle);

        if (tick < pauseTicks) {
            return 0;
        } else if (tick < pauseTicks + scrollFrames) {
            return (tick - pauseTicks) * speed;
        } else if (tick < pauseTicks + scrollFrames + pauseTicks) {
            return totalScroll;
        } else {
            return totalScroll - (tick - pauseTicks - scrollFrames - pauseTicks) * speed;
        }
    }

}
