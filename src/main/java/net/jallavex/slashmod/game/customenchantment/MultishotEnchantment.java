/*
 * Bow enchantment with the main hand as its only slot and a constant false from m_6592_;
 * ModEnchantments registers it as bow_multishot.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class MultishotEnchantment extends Enchantment {
    public MultishotEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.BOW, new EquipmentSlot[]{
            EquipmentSlot.MAINHAND
        });
    }

    public boolean m_6592_() {
        return false;
    }
}
