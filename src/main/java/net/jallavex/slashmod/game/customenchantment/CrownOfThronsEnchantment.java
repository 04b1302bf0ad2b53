/*
 * Head-armor enchantment whose equipment slots come from the caller rather than being fixed in the
 * class; ModEnchantments passes HEAD alone.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CrownOfThronsEnchantment extends Enchantment {
    public CrownOfThronsEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.ARMOR_HEAD, slots);
    }

    /**
     * The only class here that defines m_6589_, and it answers true.
     */
    public boolean m_6589_() {
        return true;
    }

    public boolean m_6592_() {
        return false;
    }
}
