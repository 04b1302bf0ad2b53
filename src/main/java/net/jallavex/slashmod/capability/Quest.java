/*
 * Holds one quest: a title, a mutable progress count against a fixed objective, and a reward. The
 * reward is either an item stack or an image location, depending on which constructor built the
 * quest. Only progress can change after construction.
 */
package net.jallavex.slashmod.capability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class Quest {
    private final int id;
    private final String title;
    private int progress;
    private final int objective;
    private final ItemStack rewardItem;
    private final ResourceLocation rewardImage;

    /**
     * Item-reward form: rewardImage stays null, so hasImageReward is false. rewardItem must not be
     * null, because hasItemReward calls m_41619_ on it.
     */
    public Quest(int id, String title, int progress, int objective, ItemStack rewardItem) {
        this.id = id;
        this.title = title;
        this.progress = progress;
        this.objective = objective;
        this.rewardItem = rewardItem;
        this.rewardImage = null;
    }

    /**
     * Image-reward form: the item slot is filled with the constant ItemStack.f_41583_, which
     * hasItemReward tests through m_41619_.
     */
    public Quest(int id, String title, int progress, int objective, ResourceLocation rewardImage) {
        this.id = id;
        this.title = title;
        this.progress = progress;
        this.objective = objective;
        this.rewardItem = ItemStack.f_41583_;
        this.rewardImage = rewardImage;
    }

    public String getTitle() { return title; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getObjective() { return objective; }

    public boolean hasItemReward() { return !rewardItem.m_41619_(); }
    public ItemStack getRewardItem() { return rewardItem; }
    public boolean hasImageReward() { return rewardImage != null; }
    public ResourceLocation getRewardImage() { return rewardImage; }
}
