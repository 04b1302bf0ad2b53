/*
 * Enchantment in the BREAKABLE category, but with the main hand as its only equipment slot.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FireOrbEnchantment extends Enchantment {
    public FireOrbEnchantment(Rarity rarity) {
        // The slot array is built inline here, which is why the constructor asks only for a
        // rarity.
        super(rarity, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{
            EquipmentSlot.MAINHAND
        });
    }

    public boolean m_6592_() {
        return false;
    }
}
