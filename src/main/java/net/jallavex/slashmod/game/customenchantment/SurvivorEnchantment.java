/*
 * Defines an enchantment that uses the mod's own SHIELD category from ModEnchantmentCategories,
 * bound to the off-hand slot, with caller-chosen rarity.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.jallavex.slashmod.game.ModEnchantmentCategories;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class SurvivorEnchantment extends Enchantment {
    public SurvivorEnchantment(Rarity rarity) {
        super(rarity, ModEnchantmentCategories.SHIELD, new EquipmentSlot[] {EquipmentSlot.OFFHAND});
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
