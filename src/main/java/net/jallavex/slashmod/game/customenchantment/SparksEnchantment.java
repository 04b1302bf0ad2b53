/*
 * Defines an enchantment for the BREAKABLE category, bound to the main-hand slot, with rarity
 * supplied by the caller.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SparksEnchantment extends Enchantment {
    public SparksEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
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
