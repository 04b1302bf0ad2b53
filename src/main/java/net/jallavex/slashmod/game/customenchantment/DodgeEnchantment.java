/*
 * Chest-armor enchantment that takes its slots from the caller; the registry passes CHEST only.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DodgeEnchantment extends Enchantment {
    public DodgeEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.ARMOR_CHEST, slots);
    }

    /**
     * Returns 2 whatever slots or rarity were given.
     */
    public int m_6586_() {
        return 2;
    }

    public boolean m_6592_() {
        return false;
    }
}
