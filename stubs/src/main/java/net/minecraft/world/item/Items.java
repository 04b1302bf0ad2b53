// Stand-in: the vanilla items the mod names, put into the Forge item registry under their ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    // Swords (UpgradeRegistry's "sword_stone" ... "sword_netherite"; the wooden one is the start sword)
    public static final Item f_42420_ = register("wooden_sword", new SwordItem(Tiers.WOOD, 3, -2.4F, new Item.Properties().m_41503_(59)));
    public static final Item f_42425_ = register("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties().m_41503_(131)));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties().m_41503_(250)));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties().m_41503_(1561)));
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties().m_41503_(2031)));
    /** Berserk's icon */
    public static final Item f_42396_ = register("netherite_axe", new AxeItem(Tiers.NETHERITE, 5.0F, -3.0F, new Item.Properties().m_41503_(2031)));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
    // Armour (UpgradeRegistry's "leather_helmet", "iron_boots", ... texts)
    public static final Item f_42407_ = armor("leather_helmet");
    public static final Item f_42408_ = armor("leather_chestplate");
    public static final Item f_42462_ = armor("leather_leggings");
    public static final Item f_42463_ = armor("leather_boots");
    public static final Item f_42466_ = armor("chainmail_leggings");
    public static final Item f_42468_ = armor("iron_helmet");
    public static final Item f_42469_ = armor("iron_chestplate");
    public static final Item f_42470_ = armor("iron_leggings");
    public static final Item f_42471_ = armor("iron_boots");
    public static final Item f_42472_ = armor("diamond_helmet");
    public static final Item f_42473_ = armor("diamond_chestplate");
    public static final Item f_42474_ = armor("diamond_leggings");
    public static final Item f_42475_ = armor("diamond_boots");
    public static final Item f_42477_ = armor("golden_chestplate");
    public static final Item f_42478_ = armor("golden_leggings");
    // Plain items (the mod's currency and icons)
    public static final Item f_42616_ = plain("emerald");
    /** toast icon */
    public static final Item f_42517_ = plain("book");
    /** Smite's icon */
    public static final Item f_42681_ = plain("zombie_head");
    /** XP Range's icon */
    public static final Item f_42612_ = plain("experience_bottle");
    /** Healing's icon */
    public static final Item f_42589_ = plain("potion");
    /** Survivor's icon */
    public static final Item f_42747_ = plain("totem_of_undying");
    /** Quicksilver's icon */
    public static final Item f_42402_ = plain("feather");
    /** Cursed Trail's icon */
    public static final Item f_42049_ = plain("soul_sand");
    /** snow golem pet's icon */
    public static final Item f_254656_ = plain("snow_golem_spawn_egg");
    /** iron golem pet's icon */
    public static final Item f_42025_ = plain("iron_block");
    /** Flame's icon */
    public static final Item f_42738_ = plain("tipped_arrow");
    /** Explosive Arrow's icon */
    public static final Item f_41996_ = plain("tnt");
    /** Slowing Arrow's icon */
    public static final Item f_41980_ = plain("cobweb");
    /** Grude Rod's and the whip quest's icon */
    public static final Item f_42398_ = plain("stick");
    /** the Wither Skeleton quest's reward icon */
    public static final Item f_42500_ = plain("bone");

    private static Item plain(String id) {
        return register(id, new Item(new Item.Properties()));
    }

    private static Item armor(String id) {
        return register(id, new Item(new Item.Properties().m_41487_(1)));
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.registerVanilla(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
