/*
 * Main-hand weapon enchantment with nothing of its own beyond a constant false from m_6592_; the
 * rarity is its only constructor input.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class HeallEnchantment extends Enchantment {
    public HeallEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.WEAPON, new EquipmentSlot[]{
            EquipmentSlot.MAINHAND
        });
    }

    public boolean m_6592_() {
        return false;
    }
}
