/*
 * Defines a bow enchantment whose rarity is chosen by the caller, while its equipment slot is
 * fixed to the main hand.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SlowingArrowEnchantment extends Enchantment {
    public SlowingArrowEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.BOW, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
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
