/*
 * Defines a weapon enchantment bound to the main-hand slot, with its rarity chosen by the caller.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class WiseEnchantment extends Enchantment {
    public WiseEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.WEAPON, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
    }

    /**
     * m_6586_ returns the constant 2; m_6592_ below returns false.
     */
    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }
}
