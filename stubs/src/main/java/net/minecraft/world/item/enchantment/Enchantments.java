// Stand-in: the vanilla enchantments the mod names, put into the Forge enchantment registry.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] HAND = {EquipmentSlot.MAINHAND};

    public static final Enchantment f_44965_ = register("protection", EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44966_ = register("fire_protection", EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44968_ = register("blast_protection", EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44969_ = register("projectile_protection", EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44972_ = register("thorns", EnchantmentCategory.ARMOR_CHEST, ARMOR);
    /** binding_curse: put on every armour piece the mod gives */
    public static final Enchantment f_44975_ = register("binding_curse", EnchantmentCategory.ARMOR, ARMOR);
    public static final Enchantment f_44976_ = register("soul_speed", EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET});
    public static final Enchantment f_44977_ = register("sharpness", EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44978_ = register("smite", EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44979_ = register("bane_of_arthropods", EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44980_ = register("knockback", EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44981_ = register("fire_aspect", EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44983_ = register("sweeping", EnchantmentCategory.WEAPON, HAND);
    public static final Enchantment f_44988_ = register("power", EnchantmentCategory.BOW, HAND);
    public static final Enchantment f_44989_ = register("punch", EnchantmentCategory.BOW, HAND);
    public static final Enchantment f_44990_ = register("flame", EnchantmentCategory.BOW, HAND);
    /** infinity: put on the bow the mod gives with its single arrow */
    public static final Enchantment f_44952_ = register("infinity", EnchantmentCategory.BOW, HAND);

    private static Enchantment register(String id, EnchantmentCategory category, EquipmentSlot[] slots) {
        // Every enchantment here is a plain COMMON Enchantment with a maximum level of 1, unlike
        // Minecraft, where thorns, binding_curse and infinity are VERY_RARE and kinds such as
        // sharpness have their own classes and a maximum of 5.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.COMMON, category, slots);
        ForgeRegistries.ENCHANTMENTS.registerVanilla(new ResourceLocation("minecraft", id), enchantment);
        return enchantment;
    }
}
