// Stand-in: reads and writes the "Enchantments" list of a stack's tag, and the combat numbers enchantments give.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static final String KEY = "Enchantments";

    /** getEnchantments: a mutable map, in the tag's order. */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation.parse(entry.m_128461_("id")));
            if (enchantment != null) result.put(enchantment, entry.m_128451_("lvl"));
        }
        return result;
    }

    /** setEnchantments: replaces the stack's list (levels of 0 or less are left out). */
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            ResourceLocation id = e.getKey() == null ? null : ForgeRegistries.ENCHANTMENTS.getKey(e.getKey());
            if (id == null || e.getValue() == null || e.getValue() <= 0) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", id.toString());
            entry.m_128376_("lvl", e.getValue().shortValue());
            list.add(entry);
        }
        if (list.isEmpty()) {
            if (stack.m_41783_() != null) stack.m_41783_().m_128473_(KEY);
        } else {
            stack.m_41784_().m_128365_(KEY, list);
        }
    }

    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack == null || stack.m_41619_()) return 0;
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        if (id == null) return 0;
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (id.equals(ResourceLocation.parse(entry.m_128461_("id")))) return Math.max(0, entry.m_128451_("lvl"));
        }
        return 0;
    }

    /** getEnchantmentLevel: the highest level over the items in the slots the enchantment was made for. */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int best = 0;
        for (ItemStack stack : enchantment.m_44684_(entity).values()) {
            best = Math.max(best, m_44843_(enchantment, stack));
        }
        return best;
    }

    /** Extra melee damage of a weapon against a target: Sharpness, Smite (undead), Bane of Arthropods (spiders). */
    public static float getDamageBonus(ItemStack weapon, Entity target) {
        float bonus = 0.0F;
        int sharpness = m_44843_(Enchantments.f_44977_, weapon);
        if (sharpness > 0) bonus += 0.5F * sharpness + 0.5F;
        boolean undead = target instanceof Zombie || target instanceof Skeleton || target instanceof WitherSkeleton || target instanceof Zoglin;
        if (undead) bonus += 2.5F * m_44843_(Enchantments.f_44978_, weapon);
        if (target instanceof Spider) bonus += 2.5F * m_44843_(Enchantments.f_44979_, weapon);
        return bonus;
    }

    /** Fire Aspect level of the entity's weapon (4 s of fire per level). */
    public static int getFireAspect(LivingEntity entity) {
        return m_44836_(Enchantments.f_44981_, entity);
    }

    /** Knockback level of the entity's weapon. */
    public static int getKnockbackBonus(LivingEntity entity) {
        return m_44836_(Enchantments.f_44980_, entity);
    }

    /**
     * The fraction of the damage the worn armour's enchantments take away (0 to 0.8): 4% per point,
     * Protection 1 point per level, Blast/Projectile Protection 2 per level against their kind (nothing here burns).
     */
    public static float getDamageProtection(Iterable<ItemStack> armor, DamageSource source) {
        String kind = source.getMsgId();
        boolean explosion = kind.startsWith("explosion");
        boolean projectile = kind.equals("arrow");
        int points = 0;
        for (ItemStack stack : armor) {
            points += m_44843_(Enchantments.f_44965_, stack);
            if (explosion) points += 2 * m_44843_(Enchantments.f_44968_, stack);
            if (projectile) points += 2 * m_44843_(Enchantments.f_44969_, stack);
        }
        return Math.min(points, 20) * 0.04F;
    }
}
