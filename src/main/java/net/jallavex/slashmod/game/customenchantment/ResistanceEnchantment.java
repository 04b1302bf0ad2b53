/*
 * Defines a chest-armor enchantment whose rarity and equipment slots come from the caller, with
 * two constant overrides of the base Enchantment methods.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ResistanceEnchantment extends Enchantment {
    public ResistanceEnchantment(Rarity rarity, EquipmentSlot... equipment) {
        super(rarity, EnchantmentCategory.ARMOR_CHEST, equipment);
    }

    /**
     * m_6586_ returns the constant 3; m_6592_ below returns false.
     */
    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }
}
