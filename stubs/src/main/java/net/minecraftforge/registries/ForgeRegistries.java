// Stand-in: the registries the mod and the game put their items, enchantments, effects and entity types in.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = make("item", "net.minecraft.world.item.Items");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment", "net.minecraft.world.item.enchantment.Enchantments");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type", "net.minecraft.world.entity.EntityType");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect", "net.minecraft.world.effect.MobEffects");

    private static <V> IForgeRegistry<V> make(String path, String vanillaHolder) {
        return new ForgeRegistry<>(new ResourceLocation("minecraft", path), vanillaHolder);
    }

    /** Internal: every registry, in the order the loader posts RegisterEvent for them (items first, then by name). */
    public static List<ForgeRegistry<?>> all() {
        return List.of((ForgeRegistry<?>) ITEMS, (ForgeRegistry<?>) ENCHANTMENTS, (ForgeRegistry<?>) ENTITY_TYPES, (ForgeRegistry<?>) MOB_EFFECTS);
    }

    /** Internal: the registry with this id (e.g. minecraft:mob_effect), or null. */
    public static ForgeRegistry<?> byName(ResourceLocation name) {
        for (ForgeRegistry<?> r : all()) {
            if (r.getRegistryName().equals(name)) return r;
        }
        return null;
    }
}
