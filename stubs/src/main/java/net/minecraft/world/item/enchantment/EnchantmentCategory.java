// Stand-in: the kind of item an enchantment is for (Forge lets mods create new ones); only named here.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public class EnchantmentCategory {
    public static final EnchantmentCategory ARMOR = new EnchantmentCategory("ARMOR");
    public static final EnchantmentCategory ARMOR_FEET = new EnchantmentCategory("ARMOR_FEET");
    public static final EnchantmentCategory ARMOR_LEGS = new EnchantmentCategory("ARMOR_LEGS");
    public static final EnchantmentCategory ARMOR_CHEST = new EnchantmentCategory("ARMOR_CHEST");
    public static final EnchantmentCategory ARMOR_HEAD = new EnchantmentCategory("ARMOR_HEAD");
    public static final EnchantmentCategory WEAPON = new EnchantmentCategory("WEAPON");
    public static final EnchantmentCategory BOW = new EnchantmentCategory("BOW");
    public static final EnchantmentCategory BREAKABLE = new EnchantmentCategory("BREAKABLE");

    private final String name;

    private EnchantmentCategory(String name) {
        this.name = name;
    }

    /** Forge: a new category of the items that pass the test. */
    public static EnchantmentCategory create(String name, Predicate<Item> canEnchant) {
        return new EnchantmentCategory(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
