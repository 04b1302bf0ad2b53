/*
 * Enchantment for the mod's SHIELD category with the offhand as its single equipment slot; the
 * registering code supplies only the rarity.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.jallavex.slashmod.game.ModEnchantmentCategories;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class BerserkEnchantment extends Enchantment {
    public BerserkEnchantment(Rarity rarity) {
        super(rarity, ModEnchantmentCategories.SHIELD, new EquipmentSlot[]{
            EquipmentSlot.OFFHAND
        });
    }

    /**
     * Constant false, the same value the other enchantment classes here return.
     */
    public boolean m_6592_() {
        return false;
    }
}
