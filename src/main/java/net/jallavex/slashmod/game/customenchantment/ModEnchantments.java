/*
 * Registers the mod's enchantments in one Forge DeferredRegister under the namespace slashmodid
 * and attaches that register to an event bus. Each public field pairs a registry name with a
 * supplier that builds the enchantment, always at VERY_RARE rarity, and for the armor entries also
 * chooses the equipment slot. The suppliers run only after register has hooked the
 * DeferredRegister to the bus and the enchantment registry event fires; before that, the
 * RegistryObject fields have no instance to return.
 */
package net.jallavex.slashmod.game.customenchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    /**
     * Namespace slashmodid prefixes every name below, so xp_range becomes slashmodid:xp_range;
     * changing it renames all of them and leaves items saved with the old ids pointing at
     * enchantments that no longer exist.
     */
    public static final DeferredRegister<Enchantment> REGISTRY_ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "slashmodid");

    /**
     * A register call only records the name and the supplier; the lambda creating
     * XpRangeEnchantment runs later, during the registry event, and the field then yields that one
     * shared instance. Names must be unique within this register, which rejects a repeated one.
     */
    public static final RegistryObject<Enchantment> XP_RANGE = REGISTRY_ENCHANTMENTS
            .register("xp_range", () -> new XpRangeEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.LEGS));

    /**
     * Here, not in the class, is where the slot is chosen: LEGS is the whole slot list handed to
     * RootedEnchantment.
     */
    public static final RegistryObject<Enchantment> ROOTED = REGISTRY_ENCHANTMENTS
            .register("rooted", () -> new RootedEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.LEGS));

    public static final RegistryObject<Enchantment> SHOCKWAVE = REGISTRY_ENCHANTMENTS
            .register("shockwave", () -> new ShockwaveEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.LEGS));
    /**
     * Entries given only a rarity leave the slot choice to the class; for BerserkEnchantment,
     * below, that is the offhand.
     */
    public static final RegistryObject<Enchantment> PUSH_DAMAGE = REGISTRY_ENCHANTMENTS
            .register("push_damage", () -> new PushDamageEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> BERSERK = REGISTRY_ENCHANTMENTS
            .register("berserk", () -> new BerserkEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> SURVIVOR = REGISTRY_ENCHANTMENTS
            .register("survivor", () -> new SurvivorEnchantment(Enchantment.Rarity.VERY_RARE));
    /**
     * Feet-slot group; for FireTrailEnchantment, registered further down, FEET lines up with its
     * ARMOR_FEET category.
     */
    public static final RegistryObject<Enchantment> QUICKSILVER = REGISTRY_ENCHANTMENTS
            .register("quicksilver", () -> new QuicksilverEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.FEET));
    public static final RegistryObject<Enchantment> ADRENALINE = REGISTRY_ENCHANTMENTS
            .register("adrenaline", () -> new AdrenalineEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.FEET));
    public static final RegistryObject<Enchantment> CURSED_TRAIL = REGISTRY_ENCHANTMENTS
            .register("cursed_trail", () -> new CursedTrailEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.FEET));

    /**
     * Main-hand weapon group; DashSlashEnchantment sets MAINHAND itself, so only the rarity is
     * passed.
     */
    public static final RegistryObject<Enchantment> DASH_SLASH = REGISTRY_ENCHANTMENTS
            .register("dash_slash", () -> new DashSlashEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> EXPLOSIVE_ARROW = REGISTRY_ENCHANTMENTS
            .register("explosive_arrow", () -> new ExplosiveArrowEnchantment(Enchantment.Rarity.VERY_RARE));
    /**
     * The id bow_multishot maps to MultishotEnchantment, a BOW-category enchantment held in the
     * main hand.
     */
    public static final RegistryObject<Enchantment> BOW_MULTISHOT = REGISTRY_ENCHANTMENTS
            .register("bow_multishot", () -> new MultishotEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> SLOWING_ARROW = REGISTRY_ENCHANTMENTS
            .register("slowing_arrow", () -> new SlowingArrowEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> POISON_ARROW = REGISTRY_ENCHANTMENTS
            .register("poison_arrow", () -> new PoisonArrowEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> AUTO_SWEEP = REGISTRY_ENCHANTMENTS
            .register("auto_sweep", () -> new AutoSweepEnchantment(Enchantment.Rarity.VERY_RARE));

    /**
     * Head-slot group; InformationEnchantment and CrownOfThronsEnchantment pair HEAD with their
     * ARMOR_HEAD category.
     */
    public static final RegistryObject<Enchantment> CYCLOPS = REGISTRY_ENCHANTMENTS
            .register("cyclops", () -> new CyclopsEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.HEAD));
    public static final RegistryObject<Enchantment> DETECTION = REGISTRY_ENCHANTMENTS
            .register("detection", () -> new DetectionEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.HEAD));
    public static final RegistryObject<Enchantment> INFORMATION = REGISTRY_ENCHANTMENTS
            .register("information", () -> new InformationEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.HEAD));
    public static final RegistryObject<Enchantment> PRECISION = REGISTRY_ENCHANTMENTS
            .register("precision", () -> new PrecisionEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.HEAD));
    /**
     * The registry name, not the class name, is the id stored on enchanted items and used in
     * commands.
     */
    public static final RegistryObject<Enchantment> CROWN_OF_THORNS = REGISTRY_ENCHANTMENTS
            .register("crown_of_thorns", () -> new CrownOfThronsEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.HEAD));

    public static final RegistryObject<Enchantment> MEDICINE = REGISTRY_ENCHANTMENTS
            .register("medicine", () -> new MedicineEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> WISE = REGISTRY_ENCHANTMENTS
            .register("wise", () -> new WiseEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> VAMPIRE = REGISTRY_ENCHANTMENTS
            .register("vampire", () -> new VampireEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> ABSORPTION = REGISTRY_ENCHANTMENTS
            .register("absorption", () -> new AbsorptionEnchantment(Enchantment.Rarity.VERY_RARE));

    /**
     * Chest-slot group; DodgeEnchantment pairs CHEST with its ARMOR_CHEST category.
     */
    public static final RegistryObject<Enchantment> RESISTANCE = REGISTRY_ENCHANTMENTS
            .register("resistance", () -> new ResistanceEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.CHEST));
    public static final RegistryObject<Enchantment> DODGE = REGISTRY_ENCHANTMENTS
            .register("dodge", () -> new DodgeEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.CHEST));
    public static final RegistryObject<Enchantment> MIDAS = REGISTRY_ENCHANTMENTS
            .register("midas", () -> new MidasEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.CHEST));

    public static final RegistryObject<Enchantment> DIZZINESS = REGISTRY_ENCHANTMENTS
            .register("dizziness", () -> new DizzinessEnchantment(Enchantment.Rarity.VERY_RARE));
    public static final RegistryObject<Enchantment> TAMER = REGISTRY_ENCHANTMENTS
            .register("tamer", () -> new TamerEnchantment(Enchantment.Rarity.VERY_RARE));

    public static final RegistryObject<Enchantment> FIRE_ORB = REGISTRY_ENCHANTMENTS
            .register("fire_orb", () -> new FireOrbEnchantment(Enchantment.Rarity.VERY_RARE));

    /**
     * The id heall is used exactly as written; renaming it would orphan items already carrying it.
     */
    public static final RegistryObject<Enchantment> HEALL = REGISTRY_ENCHANTMENTS
            .register("heall", () -> new HeallEnchantment(Enchantment.Rarity.VERY_RARE));

    public static final RegistryObject<Enchantment> PACT = REGISTRY_ENCHANTMENTS
            .register("pact", () -> new PactEnchantment(Enchantment.Rarity.VERY_RARE));

    public static final RegistryObject<Enchantment> ACCUMULATION = REGISTRY_ENCHANTMENTS
            .register("accumulation", () -> new AccumulationEnchantment(Enchantment.Rarity.VERY_RARE));

    public static final RegistryObject<Enchantment> FIRE_TRAIL = REGISTRY_ENCHANTMENTS
            .register("fire_trail", () -> new FireTrailEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.FEET));

    /**
     * Last entry; anything added after it is picked up the same way, because every field is
     * initialised when the class loads, before register is called.
     */
    public static final RegistryObject<Enchantment> SPARKS = REGISTRY_ENCHANTMENTS
            .register("sparks", () -> new SparksEnchantment(Enchantment.Rarity.VERY_RARE));


    /**
     * Call once, with the mod event bus, while the mod is being constructed; without it the
     * suppliers never run and every field above stays empty.
     */
    public static void register(IEventBus eventBus) {
        // Adds the register's listener, which inserts all stored suppliers when the enchantment
        // registry event fires.
        REGISTRY_ENCHANTMENTS.register(eventBus);
    }
}
