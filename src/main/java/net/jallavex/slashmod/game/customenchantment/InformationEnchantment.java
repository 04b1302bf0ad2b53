/*
 * Head-armor enchantment with caller-supplied slots, registered for HEAD only.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class InformationEnchantment extends Enchantment {
    public InformationEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.ARMOR_HEAD, slots);
    }

    /**
     * Fixed at 4, the highest value any enchantment class here returns from m_6586_, against 3 for
     * DashSlashEnchantment and 2 for DodgeEnchantment.
     */
    public int m_6586_() {
        return 4;
    }

    public boolean m_6592_() {
        return false;
    }
}
