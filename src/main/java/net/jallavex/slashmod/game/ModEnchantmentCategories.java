/*
 * Defines a custom enchantment category, "shield", whose predicate accepts exactly one item,
 * compared by identity.
 */
package net.jallavex.slashmod.game;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ModEnchantmentCategories {
    public static final EnchantmentCategory SHIELD =
            EnchantmentCategory.create("shield", item -> item == Items.f_42740_);
}
