// Stand-in: which items an enchantment is for (Forge lets mods create new ones).
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class EnchantmentCategory {
    public static final EnchantmentCategory ARMOR = new EnchantmentCategory("ARMOR", item -> item instanceof ArmorItem);
    public static final EnchantmentCategory ARMOR_FEET = armor("ARMOR_FEET", EquipmentSlot.FEET);
    public static final EnchantmentCategory ARMOR_LEGS = armor("ARMOR_LEGS", EquipmentSlot.LEGS);
    public static final EnchantmentCategory ARMOR_CHEST = armor("ARMOR_CHEST", EquipmentSlot.CHEST);
    public static final EnchantmentCategory ARMOR_HEAD = armor("ARMOR_HEAD", EquipmentSlot.HEAD);
    public static final EnchantmentCategory WEAPON = new EnchantmentCategory("WEAPON", item -> item instanceof SwordItem);
    public static final EnchantmentCategory BOW = new EnchantmentCategory("BOW", item -> item instanceof BowItem);
    public static final EnchantmentCategory BREAKABLE = new EnchantmentCategory("BREAKABLE", item -> item.getMaxDamage() > 0);

    private final String name;
    private final Predicate<Item> canEnchant;

    private EnchantmentCategory(String name, Predicate<Item> canEnchant) {
        this.name = name;
        this.canEnchant = canEnchant;
    }

    private static EnchantmentCategory armor(String name, EquipmentSlot slot) {
        return new EnchantmentCategory(name, item -> item instanceof ArmorItem armor && armor.getSlot() == slot);
    }

    /** Forge: a new category. */
    public static EnchantmentCategory create(String name, Predicate<Item> canEnchant) {
        return new EnchantmentCategory(name, canEnchant);
    }

    /** canEnchant */
    public boolean m_7454_(Item item) {
        return canEnchant.test(item);
    }

    @Override
    public String toString() {
        return name;
    }
}
