// Stand-in: the vanilla enchantments the mod names, put into the Forge enchantment registry.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] HAND = {EquipmentSlot.MAINHAND};

    public static final Enchantment f_44965_ = register("protection", 4, EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44966_ = register("fire_protection", 4, EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44968_ = register("blast_protection", 4, EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44969_ = register("projectile_protection", 4, EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44972_ = register("thorns", 3, EnchantmentCategory.ARMOR_CHEST, ARMOR);
    /** binding_curse: put on every armour piece the mod gives */
    public static final Enchantment f_44975_ = register("binding_curse", 1, EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44976_ = register("soul_speed", 3, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET});
    public static final Enchantment f_44977_ = register("sharpness", 5, EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44978_ = register("smite", 5, EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44979_ = register("bane_of_arthropods", 5, EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44980_ = register("knockback", 2, EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44981_ = register("fire_aspect", 2, EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44983_ = register("sweeping", 3, EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44988_ = register("power", 5, EnchantmentCategory.BOW, HAND);
    public static final Enchantment f_44989_ = register("punch", 2, EnchantmentCategory.BOW, HAND);
    public static final Enchantment f_44990_ = register("flame", 1, EnchantmentCategory.BOW, HAND);
    /** infinity: put on the bow the mod gives with its single arrow */
    public static final Enchantment f_44952_ = register("infinity", 1, EnchantmentCategory.BOW, HAND);

    private static Enchantment register(String id, int maxLevel, EnchantmentCategory category, EquipmentSlot[] slots) {
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.COMMON, category, slots) {
            @Override
            public int m_6586_() {
                return maxLevel;
            }
        };
        ForgeRegistries.ENCHANTMENTS.registerVanilla(new ResourceLocation("minecraft", id), enchantment);
        return enchantment;
    }
}
