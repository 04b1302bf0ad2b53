/*
 * Defines an enchantment for foot armor whose rarity and equipment slots are both supplied by the
 * caller.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class QuicksilverEnchantment extends Enchantment {
    public QuicksilverEnchantment(Rarity rarity, EquipmentSlot... equipment) {
        super(rarity, EnchantmentCategory.ARMOR_FEET, equipment);
    }

    /**
     * Overrides the inherited m_6592_ to return false for every instance.
     */
    @Override
    public boolean m_6592_() {
        return false;
    }

}
