/*
 * Main-hand weapon enchantment whose two methods return constants, so instances differ only in the
 * rarity passed to the constructor.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DashSlashEnchantment extends Enchantment {
    public DashSlashEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.WEAPON, new EquipmentSlot[]{
            EquipmentSlot.MAINHAND
        });
    }

    /**
     * Fixed at 3; DodgeEnchantment returns 2 and InformationEnchantment 4 from the same method.
     */
    public int m_6586_() {
        return 3;
    }

    public boolean m_6592_() {
        return false;
    }
}
