/*
 * Holds one upgrade's id, prerequisite ids, tooltip, server-side effect and reuse flag. The icon
 * is either an item stack or a texture location, depending on which constructor is used.
 * addPrerequisite returns the same instance, so prerequisites can be chained after construction.
 * The two has-checks tell which icon form is set.
 */
package net.jallavex.slashmod.game.upgrade;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class UpgradeDefinition {
    public final String id; // Comme "fire_orb"
    /**
     * Starts empty, and an empty list means the upgrade needs nothing taken first.
     */
    public final List<String> prerequisites = new ArrayList<>();
    public final ItemStack displayStack;
    public final ResourceLocation iconTexture;
    public final List<Component> tooltip;
    public final Consumer<ServerPlayer> applyEffect;
    public final boolean reutilisable;

    public UpgradeDefinition(String id, ItemStack displayStack, List<Component> tooltip, Consumer<ServerPlayer> applyEffect, boolean reutilisable) {
        this.id = id;
        this.displayStack = displayStack;
        this.iconTexture = null;
        this.tooltip = tooltip;
        this.applyEffect = applyEffect;
        this.reutilisable = reutilisable;
    }

    public UpgradeDefinition(String id, ResourceLocation iconTexture, List<Component> tooltip, Consumer<ServerPlayer> applyEffect, boolean reutilisable) {
        this.id = id;
        // Stores the empty stack so hasDisplayStack reports false for texture-based upgrades.
        this.displayStack = ItemStack.f_41583_;
        this.iconTexture = iconTexture;
        this.tooltip = tooltip;
        this.applyEffect = applyEffect;
        this.reutilisable = reutilisable;
    }

    /**
     * Appends ids in call order and keeps duplicates. List.of throws if any id is null.
     */
    public UpgradeDefinition addPrerequisite(String... ids) {
        this.prerequisites.addAll(List.of(ids));
        return this;
    }

    public boolean hasDisplayStack() {
        return !displayStack.m_41619_();
    }
    public boolean hasIconTexture() {
        return iconTexture != null;
    }
}
