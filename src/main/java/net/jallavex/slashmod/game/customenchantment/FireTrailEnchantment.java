/*
 * Foot-armor enchantment whose slots come from the caller, which in the registry passes FEET
 * alone; m_6592_ always answers false.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FireTrailEnchantment extends Enchantment {
    public FireTrailEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.ARMOR_FEET, slots);
    }

    public boolean m_6592_() {
        return false;
    }
}
