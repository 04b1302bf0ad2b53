/*
 * Builds, once when the class loads, a string-keyed table of upgrade definitions. Each definition
 * pairs an id, an icon (an ItemStack or a texture ResourceLocation in the slashmodid namespace),
 * tooltip lines, an action taking a ServerPlayer and a boolean, and links to other ids through
 * chained addPrerequisite calls. The actions route to private helpers of two kinds: those that
 * hand out or swap equipment (replace*, add*, unlock*) and those that raise one enchantment on a
 * located stack (enchant*). The armor helpers share fixed indexes of f_35975_ (0 for the boots
 * helpers, 1 for pants, 2 for chestplate, 3 for helmet), so each replace* must write its slot
 * before it calls the matching enchant*, which reads that same index back.
 */
package net.jallavex.slashmod.game.upgrade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jallavex.slashmod.entities.CombatCat;
import net.jallavex.slashmod.events.SlashModeEvents;
import net.jallavex.slashmod.game.ModEntities;
import net.jallavex.slashmod.game.ModItems;
import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.jallavex.slashmod.game.customitem.FireOrb;
import net.jallavex.slashmod.game.customitem.GrudeRod;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * Holds no instance state: all data lives in the static ALL map filled by the static block below.
 * Every helper is private and static, so within this class the lambdas and method references
 * stored in the map are the only way the helpers are reached.
 */
public class UpgradeRegistry {

    /**
     * Keyed by upgrade id, and in each entry below the key repeats the definition's first
     * constructor argument, so a lookup key and the stored id agree. As a plain HashMap it has no
     * defined iteration order, and a second put under an existing key would silently replace the
     * earlier definition. Prerequisites name other keys as strings, so an entry may refer to an id
     * registered further down, as fire_trail does with fire_orb.
     */
    public static final Map<String, UpgradeDefinition> ALL = new HashMap<>();

    static {

        //Better Sword
        ALL.put("sword_stone", new UpgradeDefinition(
             "sword_stone",
                new ItemStack(Items.f_42425_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Attack Damage")
                ),
                player -> replaceSword(player, Items.f_42425_),
                false
        ));

        // Second rung of the sword material chain, gated on sword_stone. replaceSword swaps the
        // first SwordItem in f_35974_ for a new Items.f_42383_ stack and carries the old stack's
        // tag across, so enchantments bought through the sharpness, smite or other sword chains
        // survive the material change.
        ALL.put("sword_iron", new UpgradeDefinition(
                "sword_iron",
                new ItemStack(Items.f_42383_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Attack Damage")
                ),
                player -> replaceSword(player, Items.f_42383_),
                false
        ).addPrerequisite("sword_stone"));

        // Third rung, gated on sword_iron. The +1 in the tooltip is display text only; nothing in
        // this class sets attack damage, so the number has to be kept in step by hand if the item
        // changes.
        ALL.put("sword_diamond", new UpgradeDefinition(
                "sword_diamond",
                new ItemStack(Items.f_42388_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Attack Damage")
                ),
                player -> replaceSword(player, Items.f_42388_),
                false
        ).addPrerequisite("sword_iron"));

        // Top of the material chain: no entry requires sword_netherite. If the player carries no
        // SwordItem in f_35974_ when it is applied, replaceSword returns before creating anything
        // and the upgrade does nothing.
        ALL.put("sword_netherite", new UpgradeDefinition(
                "sword_netherite",
                new ItemStack(Items.f_42393_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Attack Damage")
                ),
                player -> replaceSword(player, Items.f_42393_),
                false
        ).addPrerequisite("sword_diamond"));


//SHARPNESS ENCHANT
        ALL.put("sharpness_1", new UpgradeDefinition(
                "sharpness_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sharpness.png"),
                List.of(
                        Component.m_237113_("Sharpness I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Attack Damage")
                ),
                player -> enchantSword(player, Enchantments.f_44977_, 1),
                false
        ));

        // enchantSword writes level 2 of Enchantments.f_44977_ only when the sword's current level
        // is below 2. For example, a sword at level 1 becomes level 2, because the map entry is
        // overwritten rather than summed to 3.
        ALL.put("sharpness_2", new UpgradeDefinition(
                "sharpness_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sharpness.png"),
                List.of(
                        Component.m_237113_("Sharpness II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+0.5 Attack Damage")
                ),
                player -> enchantSword(player, Enchantments.f_44977_, 2),
                false
        ).addPrerequisite("sharpness_1"));

        // Level 3, gated on sharpness_2. If the sword already held level 4 from some other source,
        // the test 4 < 3 fails and the stack is left untouched, so running this upgrade can never
        // lower an enchantment.
        ALL.put("sharpness_3", new UpgradeDefinition(
                "sharpness_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sharpness.png"),
                List.of(
                        Component.m_237113_("Sharpness III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+0.5 Attack Damage")
                ),
                player -> enchantSword(player, Enchantments.f_44977_, 3),
                false
        ).addPrerequisite("sharpness_2"));

        ALL.put("sharpness_4", new UpgradeDefinition(
                "sharpness_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sharpness.png"),
                List.of(
                        Component.m_237113_("Sharpness IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+0.5 Attack Damage")
                ),
                player -> enchantSword(player, Enchantments.f_44977_, 4),
                false
        ).addPrerequisite("sharpness_3"));

        // Last of the five sharpness steps. All five entries share one ResourceLocation icon, so
        // only the roman numeral in the bold first tooltip line tells the levels apart.
        ALL.put("sharpness_5", new UpgradeDefinition(
                "sharpness_5",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sharpness.png"),
                List.of(
                        Component.m_237113_("Sharpness V").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+0.5 Attack Damage")
                ),
                player -> enchantSword(player, Enchantments.f_44977_, 5),
                false
        ).addPrerequisite("sharpness_4"));


        //BANE OF ARTHROPODS ENCHANT
        ALL.put("bane_of_arthropods_1", new UpgradeDefinition(
                "bane_of_arthropods_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/arthropods.png"),
                List.of(
                        Component.m_237113_("Bane of Arthropods I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against arthropods")
                ),
                player -> enchantSword(player, Enchantments.f_44979_, 1),
                false
        ));

        // Second level of a chain built like sharpness but passing Enchantments.f_44979_. Since
        // every bane entry goes through enchantSword, it lands on the same located sword as
        // sharpness and sits beside it as a separate key in the enchantment map.
        ALL.put("bane_of_arthropods_2", new UpgradeDefinition(
                "bane_of_arthropods_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/arthropods.png"),
                List.of(
                        Component.m_237113_("Bane of Arthropods II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against arthropods")
                ),
                player -> enchantSword(player, Enchantments.f_44979_, 2),
                false
        ).addPrerequisite("bane_of_arthropods_1"));

        // Level 3 of f_44979_. enchantSword reads the full enchantment map with m_44831_, puts or
        // replaces this single key, and writes the whole map back with m_44865_, so enchantments
        // already on the sword are kept.
        ALL.put("bane_of_arthropods_3", new UpgradeDefinition(
                "bane_of_arthropods_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/arthropods.png"),
                List.of(
                        Component.m_237113_("Bane of Arthropods III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against arthropods")
                ),
                player -> enchantSword(player, Enchantments.f_44979_, 3),
                false
        ).addPrerequisite("bane_of_arthropods_2"));

        // Level 4. Every bane tooltip repeats the same +2.5 figure; it is display text and is not
        // computed from the level in this class.
        ALL.put("bane_of_arthropods_4", new UpgradeDefinition(
                "bane_of_arthropods_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/arthropods.png"),
                List.of(
                        Component.m_237113_("Bane of Arthropods IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against arthropods")
                ),
                player -> enchantSword(player, Enchantments.f_44979_, 4),
                false
        ).addPrerequisite("bane_of_arthropods_3"));

        // Level 5 closes the bane chain, and no entry lists bane_of_arthropods_5 as a
        // prerequisite.
        ALL.put("bane_of_arthropods_5", new UpgradeDefinition(
                "bane_of_arthropods_5",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/arthropods.png"),
                List.of(
                        Component.m_237113_("Bane of Arthropods V").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against arthropods")
                ),
                player -> enchantSword(player, Enchantments.f_44979_, 5),
                false
        ).addPrerequisite("bane_of_arthropods_4"));


        //FIRE ASPECT
        ALL.put("fire_aspect_1", new UpgradeDefinition(
                "fire_aspect_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_aspect.png"),
                List.of(
                        Component.m_237113_("Fire Aspect I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Sets the target on fire (4s)")
                ),
                player -> enchantSword(player, Enchantments.f_44981_, 1),
                false
        ));

        // Two-step chain on Enchantments.f_44981_: level 2 requires fire_aspect_1, which has no
        // prerequisite of its own. The burn durations in the tooltips (4s, then 8s) are plain
        // text.
        ALL.put("fire_aspect_2", new UpgradeDefinition(
                "fire_aspect_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_aspect.png"),
                List.of(
                        Component.m_237113_("Fire Aspect II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Sets the target on fire (8s)")
                ),
                player -> enchantSword(player, Enchantments.f_44981_, 2),
                false
        ).addPrerequisite("fire_aspect_1"));


        //KNOCKBACK
        ALL.put("knockback_1", new UpgradeDefinition(
                "knockback_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/knockback.png"),
                List.of(
                        Component.m_237113_("Knockback I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases the sword's knockback")
                ),
                player -> enchantSword(player, Enchantments.f_44980_, 1),
                false
        ));

        // Second level of Enchantments.f_44980_. knockback_1 is also the prerequisite of
        // push_damage, so this part of the table branches instead of running in a straight line:
        // after knockback_1 both knockback_2 and push_damage become reachable.
        ALL.put("knockback_2", new UpgradeDefinition(
                "knockback_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/knockback.png"),
                List.of(
                        Component.m_237113_("Knockback II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases the sword's knockback")
                ),
                player -> enchantSword(player, Enchantments.f_44980_, 2),
                false
        ).addPrerequisite("knockback_1"));


        //PUSH DAMAGE

        ALL.put("push_damage", new UpgradeDefinition(
                "push_damage",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/push_damage.png"),
                List.of(
                        Component.m_237113_("Push Damage").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Deals push damage if an enemy is pushed into a wall or entity")
                ),
                player -> enchantSword(player, ModEnchantments.PUSH_DAMAGE.get(), 1),
                false
        ).addPrerequisite("knockback_1"));


        //SMITE ENCHANT
        ALL.put("smite_1", new UpgradeDefinition(
                "smite_1",
                new ItemStack(Items.f_42681_),
                List.of(
                        Component.m_237113_("Smite I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against undead mobs")
                ),
                player -> enchantSword(player, Enchantments.f_44978_, 1),
                false
        ));

        // The smite entries use an ItemStack icon (Items.f_42681_) instead of a texture, the same
        // for all five levels. The action applies Enchantments.f_44978_ at level 2 through
        // enchantSword.
        ALL.put("smite_2", new UpgradeDefinition(
                "smite_2",
                new ItemStack(Items.f_42681_),
                List.of(
                        Component.m_237113_("Smite II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against undead mobs")
                ),
                player -> enchantSword(player, Enchantments.f_44978_, 2),
                false
        ).addPrerequisite("smite_1"));

        // Level 3 of f_44978_. As with every enchantSword upgrade, the m_21205_ stack is tried
        // first, so if it is a SwordItem it is the one enchanted even when another SwordItem comes
        // earlier in f_35974_.
        ALL.put("smite_3", new UpgradeDefinition(
                "smite_3",
                new ItemStack(Items.f_42681_),
                List.of(
                        Component.m_237113_("Smite III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against undead mobs")
                ),
                player -> enchantSword(player, Enchantments.f_44978_, 3),
                false
        ).addPrerequisite("smite_2"));

        // Level 4. A player carrying two swords sees only one of them raised by each purchase,
        // chosen by the same held-first, then first-in-list rule, so two swords can drift to
        // different levels.
        ALL.put("smite_4", new UpgradeDefinition(
                "smite_4",
                new ItemStack(Items.f_42681_),
                List.of(
                        Component.m_237113_("Smite IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against undead mobs")
                ),
                player -> enchantSword(player, Enchantments.f_44978_, 4),
                false
        ).addPrerequisite("smite_3"));

        // Level 5 ends the smite chain. Like sharpness and bane it has five steps and goes through
        // enchantSword.
        ALL.put("smite_5", new UpgradeDefinition(
                "smite_5",
                new ItemStack(Items.f_42681_),
                List.of(
                        Component.m_237113_("Smite V").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2.5 Attack Damage against undead mobs")
                ),
                player -> enchantSword(player, Enchantments.f_44978_, 5),
                false
        ).addPrerequisite("smite_4"));


        //SWEEPING EDGE
        ALL.put("sweeping_edge_1", new UpgradeDefinition(
                "sweeping_edge_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sweep.png"),
                List.of(
                        Component.m_237113_("Sweeping Edge I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases damage of sweep attack")
                ),
                player -> enchantSword(player, Enchantments.f_44983_, 1),
                false
        ));
        // Three-step chain on Enchantments.f_44983_. Level 2 requires sweeping_edge_1, which
        // itself has no prerequisite.
        ALL.put("sweeping_edge_2", new UpgradeDefinition(
                "sweeping_edge_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sweep.png"),
                List.of(
                        Component.m_237113_("Sweeping Edge II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases damage of sweep attack")
                ),
                player -> enchantSword(player, Enchantments.f_44983_, 2),
                false
        ).addPrerequisite("sweeping_edge_1"));
        // Top sweeping level. All three sweeping tooltips carry the same second line, so only the
        // numeral in the title separates them.
        ALL.put("sweeping_edge_3", new UpgradeDefinition(
                "sweeping_edge_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sweep.png"),
                List.of(
                        Component.m_237113_("Sweeping Edge III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases damage of sweep attack")
                ),
                player -> enchantSword(player, Enchantments.f_44983_, 3),
                false
        ).addPrerequisite("sweeping_edge_2"));


        //DASH AND SLASH
        ALL.put("dash_slash_1", new UpgradeDefinition(
                "dash_slash_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dash.png"),
                List.of(
                        Component.m_237113_("Dash & Slash").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Right click to dash and slash enemies")
                ),
                player -> enchantSword(player, ModEnchantments.DASH_SLASH.get(), 1),
                false
        ));
        // Level 2 of ModEnchantments.DASH_SLASH. The .get() call sits inside the lambda, so it
        // runs each time the upgrade is applied rather than while the class loads, and the
        // supplier only needs to return a value at that point.
        ALL.put("dash_slash_2", new UpgradeDefinition(
                "dash_slash_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dash.png"),
                List.of(
                        Component.m_237113_("Dash & Slash").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Decreases cooldown by 2 seconds and increases dash range")
                ),
                player -> enchantSword(player, ModEnchantments.DASH_SLASH.get(), 2),
                false
        ).addPrerequisite("dash_slash_1"));
        // Level 3, gated on dash_slash_2. The cooldown and damage figures in the tooltip are not
        // computed here, and the bold title line is identical for all three dash levels.
        ALL.put("dash_slash_3", new UpgradeDefinition(
                "dash_slash_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dash.png"),
                List.of(
                        Component.m_237113_("Dash & Slash").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Decreases cooldown by 2 seconds and increases slash damage by 100%")
                ),
                player -> enchantSword(player, ModEnchantments.DASH_SLASH.get(), 3),
                false
        ).addPrerequisite("dash_slash_2"));



//PANTS
        ALL.put("leather_leggings", new UpgradeDefinition(
                "leather_leggings",
                new ItemStack(Items.f_42462_),
                List.of(
                        Component.m_237113_("Unlock [Leather Pants]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2 Armor")
                ),
                player -> replacePants(player, Items.f_42462_),
                false
        ));
        // Second pants rung after leather_leggings. replacePants builds the new stack, attaches
        // the old tag, writes the old enchantment map onto it, forces Unbreakable and stores it at
        // index 1 of f_35975_, so pants enchantments bought earlier carry over to the new
        // material.
        ALL.put("golden_leggings", new UpgradeDefinition(
                "golden_leggings",
                new ItemStack(Items.f_42478_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replacePants(player, Items.f_42478_),
                false
        ).addPrerequisite("leather_leggings"));
        // Third rung. The order leather, golden, chain, iron, diamond comes only from these
        // addPrerequisite strings, so reordering materials means editing the prerequisites of the
        // neighbouring entries too.
        ALL.put("chain_leggings", new UpgradeDefinition(
                "chain_leggings",
                new ItemStack(Items.f_42466_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replacePants(player, Items.f_42466_),
                false
        ).addPrerequisite("golden_leggings"));
        // Fourth rung. Besides diamond_leggings, the irongolem upgrade also lists iron_leggings
        // among its five prerequisites.
        ALL.put("iron_leggings", new UpgradeDefinition(
                "iron_leggings",
                new ItemStack(Items.f_42470_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replacePants(player, Items.f_42470_),
                false
        ).addPrerequisite("chain_leggings"));
        // Final pants rung. replacePants ends by calling enchantPants with Enchantments.f_44975_
        // at level 1, which changes nothing when the carried-over enchantments already hold that
        // key at level 1 or higher.
        ALL.put("diamond_leggings", new UpgradeDefinition(
                "diamond_leggings",
                new ItemStack(Items.f_42474_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replacePants(player, Items.f_42474_),
                false
        ).addPrerequisite("iron_leggings"));


//BLAST PROTECTION

        ALL.put("pants_blast_protection_1", new UpgradeDefinition(
                "pants_blast_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44968_, 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Four-level chain rooted on leather_leggings rather than on a particular material, so it
        // stays available whichever pants rung the player is on. enchantPants reads index 1 of
        // f_35975_ with no search and no type check.
        ALL.put("pants_blast_protection_2", new UpgradeDefinition(
                "pants_blast_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44968_, 2),
                false
        ).addPrerequisite("pants_blast_protection_1"));

        // Level 3 of Enchantments.f_44968_ on the pants. Every tooltip in this chain repeats 8%;
        // that value is text only.
        ALL.put("pants_blast_protection_3", new UpgradeDefinition(
                "pants_blast_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44968_, 3),
                false
        ).addPrerequisite("pants_blast_protection_2"));

        // Level 4 caps this chain. If the stack at index 1 of f_35975_ already holds f_44968_ at 4
        // or more, the write is skipped.
        ALL.put("pants_blast_protection_4", new UpgradeDefinition(
                "pants_blast_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44968_, 4),
                false
        ).addPrerequisite("pants_blast_protection_3"));



//PROJECTILE PROTECTION

        ALL.put("pants_projectile_protection_1", new UpgradeDefinition(
                "pants_projectile_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44969_, 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Same pattern with Enchantments.f_44969_. The protection, blast, projectile and fire
        // chains all write separate keys into one enchantment map on the pants, and enchantPants
        // itself performs no compatibility check between them.
        ALL.put("pants_projectile_protection_2", new UpgradeDefinition(
                "pants_projectile_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44969_, 2),
                false
        ).addPrerequisite("pants_projectile_protection_1"));

        // Level 3 of f_44969_ on the pants. The pants_ prefix keeps these keys apart from the
        // boots_, helmet_ and chestplate_ chains that apply the same enchantment to other slots.
        ALL.put("pants_projectile_protection_3", new UpgradeDefinition(
                "pants_projectile_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44969_, 3),
                false
        ).addPrerequisite("pants_projectile_protection_2"));

        // Level 4 closes the pants projectile chain; no entry requires it.
        ALL.put("pants_projectile_protection_4", new UpgradeDefinition(
                "pants_projectile_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44969_, 4),
                false
        ).addPrerequisite("pants_projectile_protection_3"));


//FIRE PROTECTION

        ALL.put("pants_fire_protection_1", new UpgradeDefinition(
                "pants_fire_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44966_, 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Level 2 of Enchantments.f_44966_ on index 1 of f_35975_. The heall tooltip speaks of
        // fire protection levels, but the cooldown it describes is not computed in this class.
        ALL.put("pants_fire_protection_2", new UpgradeDefinition(
                "pants_fire_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44966_, 2),
                false
        ).addPrerequisite("pants_fire_protection_1"));

        // Level 3 of f_44966_ on the pants, gated on pants_fire_protection_2.
        ALL.put("pants_fire_protection_3", new UpgradeDefinition(
                "pants_fire_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44966_, 3),
                false
        ).addPrerequisite("pants_fire_protection_2"));

        // Level 4 of f_44966_, the last pants fire step; the test currentLevel < 4 decides whether
        // anything is written.
        ALL.put("pants_fire_protection_4", new UpgradeDefinition(
                "pants_fire_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantPants(player, Enchantments.f_44966_, 4),
                false
        ).addPrerequisite("pants_fire_protection_3"));

// PROTECTION

        ALL.put("pants_protection_1", new UpgradeDefinition(
                "pants_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantPants(player, Enchantments.f_44965_, 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Level 2 of Enchantments.f_44965_. The 4% per level in the tooltip differs from the 8% of
        // the specialised protection chains, but it is only text and is not checked against the
        // enchantment.
        ALL.put("pants_protection_2", new UpgradeDefinition(
                "pants_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantPants(player, Enchantments.f_44965_, 2),
                false
        ).addPrerequisite("pants_protection_1"));

        // Level 3 of f_44965_ on the pants, gated on pants_protection_2.
        ALL.put("pants_protection_3", new UpgradeDefinition(
                "pants_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantPants(player, Enchantments.f_44965_, 3),
                false
        ).addPrerequisite("pants_protection_2"));

        // Level 4 closes the pants protection chain.
        ALL.put("pants_protection_4", new UpgradeDefinition(
                "pants_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantPants(player, Enchantments.f_44965_, 4),
                false
        ).addPrerequisite("pants_protection_3"));

        // THORNS

        ALL.put("pants_thorns_1", new UpgradeDefinition(
                "pants_thorns_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantPants(player, Enchantments.f_44972_, 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Level 2 of Enchantments.f_44972_ on the pants. The thorns chains stop at three levels
        // while the protection chains go to four.
        ALL.put("pants_thorns_2", new UpgradeDefinition(
                "pants_thorns_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantPants(player, Enchantments.f_44972_, 2),
                false
        ).addPrerequisite("pants_thorns_1"));

        // Level 3 ends the pants thorns chain.
        ALL.put("pants_thorns_3", new UpgradeDefinition(
                "pants_thorns_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantPants(player, Enchantments.f_44972_, 3),
                false
        ).addPrerequisite("pants_thorns_2"));


//XP RANGE

        ALL.put("pants_xp_range_1", new UpgradeDefinition(
                "pants_xp_range_1",
                new ItemStack(Items.f_42612_),
                List.of(
                        Component.m_237113_("Range I").m_130944_(ChatFormatting.BOLD, ChatFormatting.BLUE),
                        Component.m_237113_("Increases the orb XP collection range by 25%")
                ),
                player -> enchantPants(player, ModEnchantments.XP_RANGE.get(), 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Level 2 of the custom ModEnchantments.XP_RANGE on the pants. Its icon is the ItemStack
        // Items.f_42612_ and its title uses BLUE instead of AQUA.
        ALL.put("pants_xp_range_2", new UpgradeDefinition(
                "pants_xp_range_2",
                new ItemStack(Items.f_42612_),
                List.of(
                        Component.m_237113_("Range II").m_130944_(ChatFormatting.BOLD, ChatFormatting.BLUE),
                        Component.m_237113_("Increases the orb XP collection range by 25%")
                ),
                player -> enchantPants(player, ModEnchantments.XP_RANGE.get(), 2),
                false
        ).addPrerequisite("pants_xp_range_1"));

        // Level 3 of XP_RANGE. Each tooltip promises a further 25%, which is text only; this class
        // never reads the level back.
        ALL.put("pants_xp_range_3", new UpgradeDefinition(
                "pants_xp_range_3",
                new ItemStack(Items.f_42612_),
                List.of(
                        Component.m_237113_("Range III").m_130944_(ChatFormatting.BOLD, ChatFormatting.BLUE),
                        Component.m_237113_("Increases the orb XP collection range by 25%")
                ),
                player -> enchantPants(player, ModEnchantments.XP_RANGE.get(), 3),
                false
        ).addPrerequisite("pants_xp_range_2"));

        // Level 4 is the top of the XP_RANGE chain.
        ALL.put("pants_xp_range_4", new UpgradeDefinition(
                "pants_xp_range_4",
                new ItemStack(Items.f_42612_),
                List.of(
                        Component.m_237113_("Range IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.BLUE),
                        Component.m_237113_("Increases the orb XP collection range by 25%")
                ),
                player -> enchantPants(player, ModEnchantments.XP_RANGE.get(), 4),
                false
        ).addPrerequisite("pants_xp_range_3"));

//ROOTED

        ALL.put("rooted_1", new UpgradeDefinition(
                "rooted_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/rooted.png"),
                List.of(
                        Component.m_237113_("Rooted I").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Heals half a heart every 2 seconds while stationary")
                ),
                player -> enchantPants(player, ModEnchantments.ROOTED.get(), 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Level 2 of ModEnchantments.ROOTED. The heal intervals in the tooltips (2, 1.5, 1 and 0.5
        // seconds across the four levels) are text only; this class never reads the level back.
        ALL.put("rooted_2", new UpgradeDefinition(
                "rooted_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/rooted.png"),
                List.of(
                        Component.m_237113_("Rooted II").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Heals half a heart every 1.5 seconds while stationary")
                ),
                player -> enchantPants(player, ModEnchantments.ROOTED.get(), 2),
                false
        ).addPrerequisite("rooted_1"));

        // Level 3 of ROOTED, gated on rooted_2.
        ALL.put("rooted_3", new UpgradeDefinition(
                "rooted_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/rooted.png"),
                List.of(
                        Component.m_237113_("Rooted III").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Heals half a heart every 1 seconds while stationary")
                ),
                player -> enchantPants(player, ModEnchantments.ROOTED.get(), 3),
                false
        ).addPrerequisite("rooted_2"));

        // Level 4 of ROOTED. enchantPants writes 4 only when the pants hold a lower level.
        ALL.put("rooted_4", new UpgradeDefinition(
                "rooted_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/rooted.png"),
                List.of(
                        Component.m_237113_("Rooted IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Heals half a heart every 0.5 seconds while stationary")
                ),
                player -> enchantPants(player, ModEnchantments.ROOTED.get(), 4),
                false
        ).addPrerequisite("rooted_3"));

        //SHOCKWAVE

        ALL.put("shockwave_1", new UpgradeDefinition(
                "shockwave_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/shockwave.png"),
                List.of(
                        Component.m_237113_("Shockwave I").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Sneak to load a shock wave")
                ),
                player -> enchantPants(player, ModEnchantments.SHOCKWAVE.get(), 1),
                false
        ).addPrerequisite("leather_leggings"));

        // Level 2 of ModEnchantments.SHOCKWAVE on the pants, gated on shockwave_1, which only
        // needs leather_leggings.
        ALL.put("shockwave_2", new UpgradeDefinition(
                "shockwave_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/shockwave.png"),
                List.of(
                        Component.m_237113_("Shockwave II").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("The shock wave is loaded faster")
                ),
                player -> enchantPants(player, ModEnchantments.SHOCKWAVE.get(), 2),
                false
        ).addPrerequisite("shockwave_1"));

        // Level 3 of SHOCKWAVE. It shares its second tooltip line with level 2.
        ALL.put("shockwave_3", new UpgradeDefinition(
                "shockwave_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/shockwave.png"),
                List.of(
                        Component.m_237113_("Shockwave III").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("The shock wave is loaded faster")
                ),
                player -> enchantPants(player, ModEnchantments.SHOCKWAVE.get(), 3),
                false
        ).addPrerequisite("shockwave_2"));

        // The level 4 tooltip describes a change in behaviour rather than a number, but the action
        // still just writes level 4 through enchantPants.
        ALL.put("shockwave_4", new UpgradeDefinition(
                "shockwave_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/shockwave.png"),
                List.of(
                        Component.m_237113_("Shockwave IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("No need to sneak to load the shock wave")
                ),
                player -> enchantPants(player, ModEnchantments.SHOCKWAVE.get(), 4),
                false
        ).addPrerequisite("shockwave_3"));


        //HEALING
        ALL.put("heal_25", new UpgradeDefinition(
                "heal_25",
                new ItemStack(Items.f_42589_),
                List.of(
                        Component.m_237113_("Healing").m_130944_(ChatFormatting.BOLD, ChatFormatting.GREEN),
                        Component.m_237113_("Restores 25% of your health")
                ),
                UpgradeRegistry::healPlayer25Percent,
                true
        ));


//SHIELD

        ALL.put("shield", new UpgradeDefinition(
                "shield",
                new ItemStack(Items.f_42740_),
                List.of(
                        Component.m_237113_("Unlock [Shield]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Block incoming attacks")
                ),
                UpgradeRegistry::addShield,
                false
        ));

        // Applies ModEnchantments.BERSERK at level 1 through enchantShield, which reads index 0 of
        // f_35976_ where addShield put a fresh shield. enchantShield makes no type check, so it
        // enchants whatever stack sits at that index.
        ALL.put("berserk", new UpgradeDefinition(
                "berserk",
                new ItemStack(Items.f_42396_),
                List.of(
                        Component.m_237113_("Berserk").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Each % of lost life increases the damage by 1%")
                ),
                player -> enchantShield(player, ModEnchantments.BERSERK.get(), 1),
                false
        ).addPrerequisite("shield"));

        // First of three levels of ModEnchantments.SURVIVOR on index 0 of f_35976_. Like berserk,
        // it requires only shield.
        ALL.put("survivor_1", new UpgradeDefinition(
                "survivor_1",
                new ItemStack(Items.f_42747_),
                List.of(
                        Component.m_237113_("Survivor I").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("If a hit is supposed to kill you, you survive and lose this enchantment")
                ),
                player -> enchantShield(player, ModEnchantments.SURVIVOR.get(), 1),
                false
        ).addPrerequisite("shield"));

        // Level 2, gated on survivor_1. If the shield upgrade ran again afterwards, addShield
        // would overwrite index 0 of f_35976_ with a fresh stack and drop the berserk and survivor
        // levels, because it does not carry the old tag across.
        ALL.put("survivor_2", new UpgradeDefinition(
                "survivor_2",
                new ItemStack(Items.f_42747_),
                List.of(
                        Component.m_237113_("Survivor II").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("If a hit is supposed to kill, you survive and recover 25% of your life then lose this enchantment")
                ),
                player -> enchantShield(player, ModEnchantments.SURVIVOR.get(), 2),
                false
        ).addPrerequisite("survivor_1"));

        // Level 3 caps the survivor chain. enchantShield writes it only when the stored level is
        // below 3.
        ALL.put("survivor_3", new UpgradeDefinition(
                "survivor_3",
                new ItemStack(Items.f_42747_),
                List.of(
                        Component.m_237113_("Survivor III").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("If a hit is supposed to kill, you survive and recover all your life then lose this enchantment")
                ),
                player -> enchantShield(player, ModEnchantments.SURVIVOR.get(), 3),
                false
        ).addPrerequisite("survivor_2"));


//BOOTS
        ALL.put("leather_boots", new UpgradeDefinition(
                "leather_boots",
                new ItemStack(Items.f_42463_),
                List.of(
                        Component.m_237113_("Unlock [Leather Boots]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replaceBoots(player, Items.f_42463_),
                false
        ));

        // The boots go from leather straight to iron and then diamond. replaceBoots works on index
        // 0 of f_35975_ and, like the other armor swaps, carries the old tag and enchantments
        // across, sets Unbreakable and calls m_38946_ before adding Enchantments.f_44975_ at level
        // 1. iron_boots is also a prerequisite of irongolem.
        ALL.put("iron_boots", new UpgradeDefinition(
                "iron_boots",
                new ItemStack(Items.f_42471_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replaceBoots(player, Items.f_42471_),
                false
        ).addPrerequisite("leather_boots"));

        // Last boots rung, gated on iron_boots. After the swap, enchantBoots with f_44975_ leaves
        // the ADRENALINE branch untouched, since that enchantment is not ADRENALINE.
        ALL.put("diamond_boots", new UpgradeDefinition(
                "diamond_boots",
                new ItemStack(Items.f_42475_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replaceBoots(player, Items.f_42475_),
                false
        ).addPrerequisite("iron_boots"));


//BLAST PROTECTION

        ALL.put("boots_blast_protection_1", new UpgradeDefinition(
                "boots_blast_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44968_, 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 2 of Enchantments.f_44968_ on the boots. Because the enchantment passed is not
        // ModEnchantments.ADRENALINE, the extra branch at the end of enchantBoots is false and
        // SlashModeEvents is not called.
        ALL.put("boots_blast_protection_2", new UpgradeDefinition(
                "boots_blast_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44968_, 2),
                false
        ).addPrerequisite("boots_blast_protection_1"));

        // Level 3 of f_44968_ on index 0 of f_35975_.
        ALL.put("boots_blast_protection_3", new UpgradeDefinition(
                "boots_blast_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44968_, 3),
                false
        ).addPrerequisite("boots_blast_protection_2"));

        // Level 4 closes the boots blast chain.
        ALL.put("boots_blast_protection_4", new UpgradeDefinition(
                "boots_blast_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44968_, 4),
                false
        ).addPrerequisite("boots_blast_protection_3"));

//PROJECTILE PROTECTION

        ALL.put("boots_projectile_protection_1", new UpgradeDefinition(
                "boots_projectile_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44969_, 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 2 of Enchantments.f_44969_ on the boots, gated on boots_projectile_protection_1,
        // which only needs leather_boots.
        ALL.put("boots_projectile_protection_2", new UpgradeDefinition(
                "boots_projectile_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44969_, 2),
                false
        ).addPrerequisite("boots_projectile_protection_1"));

        // Level 3 of f_44969_ on the boots.
        ALL.put("boots_projectile_protection_3", new UpgradeDefinition(
                "boots_projectile_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44969_, 3),
                false
        ).addPrerequisite("boots_projectile_protection_2"));

        // Level 4 closes the boots projectile chain.
        ALL.put("boots_projectile_protection_4", new UpgradeDefinition(
                "boots_projectile_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44969_, 4),
                false
        ).addPrerequisite("boots_projectile_protection_3"));


//FIRE PROTECTION

        ALL.put("boots_fire_protection_1", new UpgradeDefinition(
                "boots_fire_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44966_, 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 2 of Enchantments.f_44966_ on the boots. The same enchantment can be raised
        // independently on all four armor indexes, one chain per prefix.
        ALL.put("boots_fire_protection_2", new UpgradeDefinition(
                "boots_fire_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44966_, 2),
                false
        ).addPrerequisite("boots_fire_protection_1"));

        // Level 3 of f_44966_ on the boots.
        ALL.put("boots_fire_protection_3", new UpgradeDefinition(
                "boots_fire_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44966_, 3),
                false
        ).addPrerequisite("boots_fire_protection_2"));

        // Level 4 closes the boots fire chain.
        ALL.put("boots_fire_protection_4", new UpgradeDefinition(
                "boots_fire_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantBoots(player, Enchantments.f_44966_, 4),
                false
        ).addPrerequisite("boots_fire_protection_3"));

//PROTECTION

        ALL.put("boots_protection_1", new UpgradeDefinition(
                "boots_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantBoots(player, Enchantments.f_44965_, 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 2 of Enchantments.f_44965_ on the boots.
        ALL.put("boots_protection_2", new UpgradeDefinition(
                "boots_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantBoots(player, Enchantments.f_44965_, 2),
                false
        ).addPrerequisite("boots_protection_1"));

        // Level 3 of f_44965_ on the boots.
        ALL.put("boots_protection_3", new UpgradeDefinition(
                "boots_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantBoots(player, Enchantments.f_44965_, 3),
                false
        ).addPrerequisite("boots_protection_2"));

        // Level 4 closes the boots protection chain.
        ALL.put("boots_protection_4", new UpgradeDefinition(
                "boots_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantBoots(player, Enchantments.f_44965_, 4),
                false
        ).addPrerequisite("boots_protection_3"));

// THORNS

        ALL.put("boots_thorns_1", new UpgradeDefinition(
                "boots_thorns_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantBoots(player, Enchantments.f_44972_, 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 2 of Enchantments.f_44972_ on the boots.
        ALL.put("boots_thorns_2", new UpgradeDefinition(
                "boots_thorns_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantBoots(player, Enchantments.f_44972_, 2),
                false
        ).addPrerequisite("boots_thorns_1"));

        // Level 3 ends the boots thorns chain.
        ALL.put("boots_thorns_3", new UpgradeDefinition(
                "boots_thorns_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantBoots(player, Enchantments.f_44972_, 3),
                false
        ).addPrerequisite("boots_thorns_2"));


//SOUL SPEED

        ALL.put("boots_soul_speed_1", new UpgradeDefinition(
                "boots_soul_speed_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/soul_speed.png"),
                List.of(
                        Component.m_237113_("Soul Speed I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases movement speed on soul sand")
                ),
                player -> enchantBoots(player, Enchantments.f_44976_, 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 2 of Enchantments.f_44976_, offered only on the boots and gated on
        // boots_soul_speed_1.
        ALL.put("boots_soul_speed_2", new UpgradeDefinition(
                "boots_soul_speed_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/soul_speed.png"),
                List.of(
                        Component.m_237113_("Soul Speed II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases movement speed on soul sand")
                ),
                player -> enchantBoots(player, Enchantments.f_44976_, 2),
                false
        ).addPrerequisite("boots_soul_speed_1"));

        // Level 3 of f_44976_. The cursed_trail upgrade below also requires only leather_boots, so
        // the two are reachable in either order.
        ALL.put("boots_soul_speed_3", new UpgradeDefinition(
                "boots_soul_speed_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/soul_speed.png"),
                List.of(
                        Component.m_237113_("Soul Speed III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases movement speed on soul sand")
                ),
                player -> enchantBoots(player, Enchantments.f_44976_, 3),
                false
        ).addPrerequisite("boots_soul_speed_2"));


//QUICKSILVER

        ALL.put("quicksilver", new UpgradeDefinition(
                "quicksilver",
                new ItemStack(Items.f_42402_),
                List.of(
                        Component.m_237113_("Quicksilver").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("Deals more damage based on movement speed")
                ),
                player -> enchantBoots(player, ModEnchantments.QUICKSILVER.get(), 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 1 of ModEnchantments.ADRENALINE. enchantBoots calls
        // SlashModeEvents.removeAdrenalineBonus only for levels above 1, so this entry never
        // triggers it.
        ALL.put("adrenaline_1", new UpgradeDefinition(
                "adrenaline_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/adrenaline.png"),
                List.of(
                        Component.m_237113_("Adrenaline I").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("When you have less than 3 hearts, you get a bonus of +25% movement speed and +25% damage")
                ),
                player -> enchantBoots(player, ModEnchantments.ADRENALINE.get(), 1),
                false
        ).addPrerequisite("leather_boots"));

        // Level 2 does trigger removeAdrenalineBonus. That call sits outside the level test, so it
        // runs even when the boots already held level 2 or higher and the map write was skipped.
        ALL.put("adrenaline_2", new UpgradeDefinition(
                "adrenaline_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/adrenaline.png"),
                List.of(
                        Component.m_237113_("Adrenaline II").m_130944_(ChatFormatting.BOLD, ChatFormatting.GOLD),
                        Component.m_237113_("When you have less than 4 hearts, you get a bonus of +50% movement speed and +50% damage")
                ),
                player -> enchantBoots(player, ModEnchantments.ADRENALINE.get(), 2),
                false
        ).addPrerequisite("adrenaline_1"));


        //CURSED TRAIL

        ALL.put("cursed_trail", new UpgradeDefinition(
                "cursed_trail",
                new ItemStack(Items.f_42049_),
                List.of(
                        Component.m_237113_("Cursed Trail").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_AQUA),
                        Component.m_237113_("Transforms the block under your feet into Soul Sand")
                ),
                player -> enchantBoots(player, ModEnchantments.CURSED_TRAIL.get(), 1),
                false
        ).addPrerequisite("leather_boots"));


        //FIRE TRAIL

        ALL.put("fire_trail", new UpgradeDefinition(
                "fire_trail",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_trail.png"),
                List.of(
                        Component.m_237113_("Fire Trail").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("You leave a trail of fire behind you")
                ),
                player -> enchantBoots(player, ModEnchantments.FIRE_TRAIL.get(), 1),
                false
        ).addPrerequisite("leather_boots").addPrerequisite("fire_orb"));


//PETS

        ALL.put("snowman", new UpgradeDefinition(
                "snowman",
                new ItemStack(Items.f_254656_),
                List.of(
                        Component.m_237113_("Unlock [Snow Golem]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Throw snowballs")
                ),
                player -> unlockPets(0, player),
                false
        ));

        // unlockPets with id 1 spawns a ModEntities.COMBAT_CAT at the player's position. Nothing
        // here checks for an existing one, so each application spawns another.
        ALL.put("cat", new UpgradeDefinition(
                "cat",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/paw.png"),
                List.of(
                        Component.m_237113_("Unlock [Cat]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Attack the creepers")
                ),
                player -> unlockPets(1, player),
                false
        ));

        // unlockPets with id 2 spawns a Wolf through the same calls as the cat branch, differing
        // only in the entity type and the name suffix.
        ALL.put("wolf", new UpgradeDefinition(
                "wolf",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/paw.png"),
                List.of(
                        Component.m_237113_("Unlock [Wolf]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Attack the skeletons")
                ),
                player -> unlockPets(2, player),
                false
        ));



        // Requires five ids at once: iron_helmet, iron_chestplate, iron_leggings, iron_boots and
        // sword_iron, each the iron rung of its chain. Its final constructor argument is true,
        // which only heal_25 shares in this table. unlockPets id 3 spawns the entity without the
        // m_21828_, m_7105_ and m_21816_ calls the cat and wolf branches make.
        ALL.put("irongolem", new UpgradeDefinition(
                "irongolem",
                new ItemStack(Items.f_42025_),
                List.of(
                        Component.m_237113_("Unlock [Iron Golem]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Swings its arms up violently to attack")
                ),
                player -> unlockPets(3, player),
                true
        ).addPrerequisite("iron_helmet").addPrerequisite("iron_chestplate")
                .addPrerequisite("iron_leggings").addPrerequisite("iron_boots").addPrerequisite("sword_iron"));


        //BOW
        ALL.put("bow", new UpgradeDefinition(
                "bow",
                new ItemStack(Items.f_42411_),
                List.of(
                        Component.m_237113_("Unlock [Bow]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("A ranged weapon that shoots arrows")
                ),
                UpgradeRegistry::addBow,
                false
        ));

        //BOW FLAME
        ALL.put("bow_flame", new UpgradeDefinition(
                "bow_flame",
                new ItemStack(Items.f_42738_),
                List.of(
                        Component.m_237113_("Flame").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Sets the target on fire (5s)")
                ),
                player -> enchantBow(player, Enchantments.f_44990_, 1),
                false
        ).addPrerequisite("bow"));

        //EXPLOSIVE ARROWS
        ALL.put("explosive_arrow_1", new UpgradeDefinition(
                "explosive_arrow_1",
                new ItemStack(Items.f_41996_),
                List.of(
                        Component.m_237113_("Explosive Arrow I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("KABOOM!!")
                ),
                player -> enchantBow(player, ModEnchantments.EXPLOSIVE_ARROW.get(), 1),
                false
        ).addPrerequisite("bow_flame"));

        // The explosive chain hangs off bow_flame rather than bow, so the path is bow, then
        // bow_flame, then explosive_arrow_1 to 3. Level 2 of ModEnchantments.EXPLOSIVE_ARROW goes
        // through enchantBow.
        ALL.put("explosive_arrow_2", new UpgradeDefinition(
                "explosive_arrow_2",
                new ItemStack(Items.f_41996_),
                List.of(
                        Component.m_237113_("Explosive Arrow II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases the explosion radius")
                ),
                player -> enchantBow(player, ModEnchantments.EXPLOSIVE_ARROW.get(), 2),
                false
        ).addPrerequisite("explosive_arrow_1"));

        // Level 3 of EXPLOSIVE_ARROW. All three levels show the Items.f_41996_ icon.
        ALL.put("explosive_arrow_3", new UpgradeDefinition(
                "explosive_arrow_3",
                new ItemStack(Items.f_41996_),
                List.of(
                        Component.m_237113_("Explosive Arrow III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases the explosion radius")
                ),
                player -> enchantBow(player, ModEnchantments.EXPLOSIVE_ARROW.get(), 3),
                false
        ).addPrerequisite("explosive_arrow_2"));


//POWER
        ALL.put("bow_power_1", new UpgradeDefinition(
                "bow_power_1",
                new ItemStack(Items.f_42412_),
                List.of(
                        Component.m_237113_("Power I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases arrow damage by 50%")
                ),
                player -> enchantBow(player, Enchantments.f_44988_, 1),
                false
        ).addPrerequisite("bow"));

        // Level 2 of Enchantments.f_44988_. The icon Items.f_42412_ is the same item addBow hands
        // out as its single extra stack.
        ALL.put("bow_power_2", new UpgradeDefinition(
                "bow_power_2",
                new ItemStack(Items.f_42412_),
                List.of(
                        Component.m_237113_("Power II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases arrow damage by 25%")
                ),
                player -> enchantBow(player, Enchantments.f_44988_, 2),
                false
        ).addPrerequisite("bow_power_1"));

        ALL.put("bow_power_3", new UpgradeDefinition(
                "bow_power_3",
                new ItemStack(Items.f_42412_),
                List.of(
                        Component.m_237113_("Power III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases arrow damage by 25%")
                ),
                player -> enchantBow(player, Enchantments.f_44988_, 3),
                false
        ).addPrerequisite("bow_power_2"));

        // Level 4 of f_44988_. enchantBow picks the first BowItem in f_35974_, so with two bows
        // only that one is raised.
        ALL.put("bow_power_4", new UpgradeDefinition(
                "bow_power_4",
                new ItemStack(Items.f_42412_),
                List.of(
                        Component.m_237113_("Power IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases arrow damage by 25%")
                ),
                player -> enchantBow(player, Enchantments.f_44988_, 4),
                false
        ).addPrerequisite("bow_power_3"));

        // Level 5 closes the power chain.
        ALL.put("bow_power_5", new UpgradeDefinition(
                "bow_power_5",
                new ItemStack(Items.f_42412_),
                List.of(
                        Component.m_237113_("Power V").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases arrow damage by 25%")
                ),
                player -> enchantBow(player, Enchantments.f_44988_, 5),
                false
        ).addPrerequisite("bow_power_4"));


//PUNCH
        ALL.put("bow_punch_1", new UpgradeDefinition(
                "bow_punch_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/knockback.png"),
                List.of(
                        Component.m_237113_("Punch I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases the bow knockback")
                ),
                player -> enchantBow(player, Enchantments.f_44989_, 1),
                false
        ).addPrerequisite("bow"));

        // Level 2 of Enchantments.f_44989_. It reuses the knockback.png texture of the sword
        // knockback chain.
        ALL.put("bow_punch_2", new UpgradeDefinition(
                "bow_punch_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/knockback.png"),
                List.of(
                        Component.m_237113_("Punch II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases the bow knockback")
                ),
                player -> enchantBow(player, Enchantments.f_44989_, 2),
                false
        ).addPrerequisite("bow_punch_1"));


        // Single-level ModEnchantments.BOW_MULTISHOT, gated only on bow.
        ALL.put("bow_multishot", new UpgradeDefinition(
                "bow_multishot",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/multishot.png"),
                List.of(
                        Component.m_237113_("Multishot").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_AQUA),
                        Component.m_237113_("<Shoot an extra arrow>")
                ),
                player -> enchantBow(player, ModEnchantments.BOW_MULTISHOT.get(), 1),
                false
        ).addPrerequisite("bow"));


        // First slowing level, gated on bow. It applies ModEnchantments.SLOWING_ARROW at level 1.
        ALL.put("bow_slowing_1", new UpgradeDefinition(
                "bow_slowing_1",
                new ItemStack(Items.f_41980_),
                List.of(
                        Component.m_237113_("Slowing Arrow I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Slows down the target movement speed by 15%")
                ),
                player -> enchantBow(player, ModEnchantments.SLOWING_ARROW.get(), 1),
                false
        ).addPrerequisite("bow"));

        // Level 2 of SLOWING_ARROW. Both tooltips quote 15%, which is text only.
        ALL.put("bow_slowing_2", new UpgradeDefinition(
                "bow_slowing_2",
                new ItemStack(Items.f_41980_),
                List.of(
                        Component.m_237113_("Slowing Arrow II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Slows down the target movement speed by 15%")
                ),
                player -> enchantBow(player, ModEnchantments.SLOWING_ARROW.get(), 2),
                false
        ).addPrerequisite("bow_slowing_1"));


        // First poison level of ModEnchantments.POISON_ARROW, gated on bow.
        ALL.put("bow_poison_1", new UpgradeDefinition(
                "bow_poison_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/poison.png"),
                List.of(
                        Component.m_237113_("Poison Arrow I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Removes a heart from the target every 1.25 seconds for 10 seconds")
                ),
                player -> enchantBow(player, ModEnchantments.POISON_ARROW.get(), 1),
                false
        ).addPrerequisite("bow"));

        // Level 2 of POISON_ARROW. The tick intervals in the tooltips are text and are not used
        // here.
        ALL.put("bow_poison_2", new UpgradeDefinition(
                "bow_poison_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/poison.png"),
                List.of(
                        Component.m_237113_("Poison Arrow II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Removes a heart from the target every 0.4 seconds for 10 seconds")
                ),
                player -> enchantBow(player, ModEnchantments.POISON_ARROW.get(), 2),
                false
        ).addPrerequisite("bow_poison_1"));


        // Sword-side custom enchantment ModEnchantments.AUTO_SWEEP with no prerequisite. Its title
        // uses DARK_RED.
        ALL.put("auto_sweep_1", new UpgradeDefinition(
                "auto_sweep_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/auto_sweep.png"),
                List.of(
                        Component.m_237113_("Auto Sweep I").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("Automatically attacks enemies in front of the player")
                ),
                player -> enchantSword(player, ModEnchantments.AUTO_SWEEP.get(), 1),
                false
        ));

        // Level 2 of AUTO_SWEEP. This entry carries three plain tooltip lines after the title
        // instead of one.
        ALL.put("auto_sweep_2", new UpgradeDefinition(
                "auto_sweep_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/auto_sweep.png"),
                List.of(
                        Component.m_237113_("Auto Sweep II").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("Radius +10%"),
                        Component.m_237113_("Attack Damage +1"),
                        Component.m_237113_("Cooldown -15%")
                ),
                player -> enchantSword(player, ModEnchantments.AUTO_SWEEP.get(), 2),
                false
        ).addPrerequisite("auto_sweep_1"));

        // Level 3 of AUTO_SWEEP, gated on auto_sweep_2.
        ALL.put("auto_sweep_3", new UpgradeDefinition(
                "auto_sweep_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/auto_sweep.png"),
                List.of(
                        Component.m_237113_("Auto Sweep III").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("Radius +10%"),
                        Component.m_237113_("Attack Damage +1"),
                        Component.m_237113_("Cooldown -15%")
                ),
                player -> enchantSword(player, ModEnchantments.AUTO_SWEEP.get(), 3),
                false
        ).addPrerequisite("auto_sweep_2"));

        // Level 4 of AUTO_SWEEP, gated on auto_sweep_3.
        ALL.put("auto_sweep_4", new UpgradeDefinition(
                "auto_sweep_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/auto_sweep.png"),
                List.of(
                        Component.m_237113_("Auto Sweep IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("Radius +10%"),
                        Component.m_237113_("Attack Damage +1"),
                        Component.m_237113_("Cooldown -15%")
                ),
                player -> enchantSword(player, ModEnchantments.AUTO_SWEEP.get(), 4),
                false
        ).addPrerequisite("auto_sweep_3"));

        // Level 5 closes the AUTO_SWEEP chain.
        ALL.put("auto_sweep_5", new UpgradeDefinition(
                "auto_sweep_5",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/auto_sweep.png"),
                List.of(
                        Component.m_237113_("Auto Sweep V").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("Radius +10%"),
                        Component.m_237113_("Attack Damage +1"),
                        Component.m_237113_("Cooldown -15%")
                ),
                player -> enchantSword(player, ModEnchantments.AUTO_SWEEP.get(), 5),
                false
        ).addPrerequisite("auto_sweep_4"));



//HELMET

        ALL.put("leather_helmet", new UpgradeDefinition(
                "leather_helmet",
                new ItemStack(Items.f_42407_),
                List.of(
                        Component.m_237113_("Unlock [Leather Helmet]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replaceHelmet(player, Items.f_42407_),
                false
        ));

        // Helmet rung after leather_helmet. replaceHelmet works on index 3 of f_35975_ and follows
        // the same swap, enchant-carry and Unbreakable steps as the other armor helpers.
        // iron_helmet is also a prerequisite of irongolem.
        ALL.put("iron_helmet", new UpgradeDefinition(
                "iron_helmet",
                new ItemStack(Items.f_42468_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replaceHelmet(player, Items.f_42468_),
                false
        ).addPrerequisite("leather_helmet"));

        // Last helmet rung, gated on iron_helmet.
        ALL.put("diamond_helmet", new UpgradeDefinition(
                "diamond_helmet",
                new ItemStack(Items.f_42472_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replaceHelmet(player, Items.f_42472_),
                false
        ).addPrerequisite("iron_helmet"));



//BLAST PROTECTION

        ALL.put("helmet_blast_protection_1", new UpgradeDefinition(
                "helmet_blast_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44968_, 1),
                false
        ).addPrerequisite("leather_helmet"));

        // Level 2 of Enchantments.f_44968_ on index 3 of f_35975_.
        ALL.put("helmet_blast_protection_2", new UpgradeDefinition(
                "helmet_blast_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44968_, 2),
                false
        ).addPrerequisite("helmet_blast_protection_1"));

        // Level 3 of f_44968_ on the helmet.
        ALL.put("helmet_blast_protection_3", new UpgradeDefinition(
                "helmet_blast_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44968_, 3),
                false
        ).addPrerequisite("helmet_blast_protection_2"));

        // Level 4 closes the helmet blast chain.
        ALL.put("helmet_blast_protection_4", new UpgradeDefinition(
                "helmet_blast_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44968_, 4),
                false
        ).addPrerequisite("helmet_blast_protection_3"));

//PROJECTILE PROTECTION

        ALL.put("helmet_projectile_protection_1", new UpgradeDefinition(
                "helmet_projectile_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44969_, 1),
                false
        ).addPrerequisite("leather_helmet"));

        // Level 2 of Enchantments.f_44969_ on the helmet.
        ALL.put("helmet_projectile_protection_2", new UpgradeDefinition(
                "helmet_projectile_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44969_, 2),
                false
        ).addPrerequisite("helmet_projectile_protection_1"));

        // Level 3 of f_44969_ on the helmet.
        ALL.put("helmet_projectile_protection_3", new UpgradeDefinition(
                "helmet_projectile_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44969_, 3),
                false
        ).addPrerequisite("helmet_projectile_protection_2"));

        // Level 4 closes the helmet projectile chain.
        ALL.put("helmet_projectile_protection_4", new UpgradeDefinition(
                "helmet_projectile_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44969_, 4),
                false
        ).addPrerequisite("helmet_projectile_protection_3"));


//FIRE PROTECTION

        ALL.put("helmet_fire_protection_1", new UpgradeDefinition(
                "helmet_fire_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44966_, 1),
                false
        ).addPrerequisite("leather_helmet"));

        // Level 2 of Enchantments.f_44966_ on the helmet.
        ALL.put("helmet_fire_protection_2", new UpgradeDefinition(
                "helmet_fire_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44966_, 2),
                false
        ).addPrerequisite("helmet_fire_protection_1"));

        // Level 3 of f_44966_ on the helmet.
        ALL.put("helmet_fire_protection_3", new UpgradeDefinition(
                "helmet_fire_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44966_, 3),
                false
        ).addPrerequisite("helmet_fire_protection_2"));

        // Level 4 closes the helmet fire chain.
        ALL.put("helmet_fire_protection_4", new UpgradeDefinition(
                "helmet_fire_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44966_, 4),
                false
        ).addPrerequisite("helmet_fire_protection_3"));

//PROTECTION

        ALL.put("helmet_protection_1", new UpgradeDefinition(
                "helmet_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44965_, 1),
                false
        ).addPrerequisite("leather_helmet"));

        // Level 2 of Enchantments.f_44965_ on the helmet.
        ALL.put("helmet_protection_2", new UpgradeDefinition(
                "helmet_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44965_, 2),
                false
        ).addPrerequisite("helmet_protection_1"));

        // Level 3 of f_44965_ on the helmet.
        ALL.put("helmet_protection_3", new UpgradeDefinition(
                "helmet_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44965_, 3),
                false
        ).addPrerequisite("helmet_protection_2"));

        // Level 4 closes the helmet protection chain.
        ALL.put("helmet_protection_4", new UpgradeDefinition(
                "helmet_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantHelmet(player, Enchantments.f_44965_, 4),
                false
        ).addPrerequisite("helmet_protection_3"));

// THORNS

        ALL.put("helmet_thorns_1", new UpgradeDefinition(
                "helmet_thorns_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantHelmet(player, Enchantments.f_44972_, 1),
                false
        ).addPrerequisite("leather_helmet"));

        // Level 2 of Enchantments.f_44972_ on the helmet.
        ALL.put("helmet_thorns_2", new UpgradeDefinition(
                "helmet_thorns_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantHelmet(player, Enchantments.f_44972_, 2),
                false
        ).addPrerequisite("helmet_thorns_1"));

        // Level 3 ends the helmet thorns chain.
        ALL.put("helmet_thorns_3", new UpgradeDefinition(
                "helmet_thorns_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantHelmet(player, Enchantments.f_44972_, 3),
                false
        ).addPrerequisite("helmet_thorns_2"));

//CYCLOPS
        ALL.put("cyclops", new UpgradeDefinition(
                "cyclops",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/cyclops.png"),
                List.of(
                        Component.m_237113_("Cyclops I").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("Deals increasing damage to the target"),
                        Component.m_237113_("The power resets once the target is lost from sight")
                ),
                player -> enchantHelmet(player, ModEnchantments.CYCLOPS.get(), 1),
                false
        ).addPrerequisite("leather_helmet"));


//DETECTION
        ALL.put("detection", new UpgradeDefinition(
                "detection",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/night_vision.png"),
                List.of(
                        Component.m_237113_("Detection").m_130944_(ChatFormatting.BOLD, ChatFormatting.YELLOW),
                        Component.m_237113_("Nearby enemies glow in the dark")
                ),
                player -> enchantHelmet(player, ModEnchantments.DETECTION.get(), 1),
                false
        ).addPrerequisite("leather_helmet"));


//INFORMATION
        ALL.put("information_1", new UpgradeDefinition(
                "information_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/information.png"),
                List.of(
                        Component.m_237113_("Information I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Displays the remaining life of monsters")
                ),
                player -> enchantHelmet(player, ModEnchantments.INFORMATION.get(), 1),
                false
        ).addPrerequisite("leather_helmet"));

        // Level 2 of ModEnchantments.INFORMATION on the helmet. Its tooltip describes an effect
        // unlike level I's; this class only writes the number.
        ALL.put("information_2", new UpgradeDefinition(
                "information_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/information.png"),
                List.of(
                        Component.m_237113_("Information II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+25% crit damage")
                ),
                player -> enchantHelmet(player, ModEnchantments.INFORMATION.get(), 2),
                false
        ).addPrerequisite("information_1"));

        // Level 3 of INFORMATION, gated on information_2.
        ALL.put("information_3", new UpgradeDefinition(
                "information_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/information.png"),
                List.of(
                        Component.m_237113_("Information III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+25% crit damage")
                ),
                player -> enchantHelmet(player, ModEnchantments.INFORMATION.get(), 3),
                false
        ).addPrerequisite("information_2"));

        // Level 4 of INFORMATION. Its tooltip quotes 50% where levels II and III quote 25%.
        ALL.put("information_4", new UpgradeDefinition(
                "information_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/information.png"),
                List.of(
                        Component.m_237113_("Information IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+50% crit damage")
                ),
                player -> enchantHelmet(player, ModEnchantments.INFORMATION.get(), 4),
                false
        ).addPrerequisite("information_3"));

        // The only helmet entry gated on two chains: it needs both leather_helmet and bow,
        // although the enchantment goes onto the helmet at index 3 of f_35975_ and not onto the
        // bow.
        ALL.put("precision_1", new UpgradeDefinition(
                "precision_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/precision.png"),
                List.of(
                        Component.m_237113_("Precision I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases bow loading speed")
                ),
                player -> enchantHelmet(player, ModEnchantments.PRECISION.get(), 1),
                false
        ).addPrerequisite("leather_helmet").addPrerequisite("bow"));

        // Level 2 of ModEnchantments.PRECISION, gated only on precision_1, which already carries
        // the bow requirement.
        ALL.put("precision_2", new UpgradeDefinition(
                "precision_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/precision.png"),
                List.of(
                        Component.m_237113_("Precision II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Increases bow loading speed")
                ),
                player -> enchantHelmet(player, ModEnchantments.PRECISION.get(), 2),
                false
        ).addPrerequisite("precision_1"));

//Crown of Thorns

        ALL.put("crown_of_thorns", new UpgradeDefinition(
                "crown_of_thorns",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Crown of Thorns").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_RED),
                        Component.m_237113_("Makes you lose half a heart per second")
                ),
                player -> enchantHelmet(player, ModEnchantments.CROWN_OF_THORNS.get(), 1),
                false
        ).addPrerequisite("leather_helmet"));


//MEDICINE

        ALL.put("medicine_1", new UpgradeDefinition(
                "medicine_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/orb_heal.png"),
                List.of(
                        Component.m_237113_("Medicine I").m_130944_(ChatFormatting.BOLD, ChatFormatting.GREEN),
                        Component.m_237113_("Each experience orb has 5% chance of healing half a heart")
                ),
                player -> enchantSword(player, ModEnchantments.MEDICINE.get(), 1),
                false
        ));

        // Level 2 of ModEnchantments.MEDICINE. Despite the tooltip's subject, it is applied to the
        // sword through enchantSword, so the player needs a SwordItem for it to take effect.
        ALL.put("medicine_2", new UpgradeDefinition(
                "medicine_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/orb_heal.png"),
                List.of(
                        Component.m_237113_("Medicine II").m_130944_(ChatFormatting.BOLD, ChatFormatting.GREEN),
                        Component.m_237113_("Each experience orb has 10% chance of healing half a heart")
                ),
                player -> enchantSword(player, ModEnchantments.MEDICINE.get(), 2),
                false
        ).addPrerequisite("medicine_1"));

        // Level 3 of MEDICINE. The chances in the tooltips (5, 10, 15%) are text only.
        ALL.put("medicine_3", new UpgradeDefinition(
                "medicine_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/orb_heal.png"),
                List.of(
                        Component.m_237113_("Medicine III").m_130944_(ChatFormatting.BOLD, ChatFormatting.GREEN),
                        Component.m_237113_("Each experience orb has 15% chance of healing half a heart")
                ),
                player -> enchantSword(player, ModEnchantments.MEDICINE.get(), 3),
                false
        ).addPrerequisite("medicine_2"));


//WISE

        ALL.put("wise_1", new UpgradeDefinition(
                "wise_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/wise.png"),
                List.of(
                        Component.m_237113_("Wise I").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_BLUE),
                        Component.m_237113_("+25% XP")
                ),
                player -> enchantSword(player, ModEnchantments.WISE.get(), 1),
                false
        ));

        // Level 2 of ModEnchantments.WISE, also written onto the sword.
        ALL.put("wise_2", new UpgradeDefinition(
                "wise_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/wise.png"),
                List.of(
                        Component.m_237113_("Wise II").m_130944_(ChatFormatting.BOLD, ChatFormatting.DARK_BLUE),
                        Component.m_237113_("+25% XP")
                ),
                player -> enchantSword(player, ModEnchantments.WISE.get(), 2),
                false
        ).addPrerequisite("wise_1"));


//VAMPIRE

        ALL.put("vampire", new UpgradeDefinition(
                "vampire",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/vampire.png"),
                List.of(
                        Component.m_237113_("Vampire").m_130944_(ChatFormatting.BOLD, ChatFormatting.RED),
                        Component.m_237113_("Each kill heals you half a heart")
                ),
                player -> enchantSword(player, ModEnchantments.VAMPIRE.get(), 1),
                false
        ));


//ABSORPTION

        ALL.put("absorption_1", new UpgradeDefinition(
                "absorption_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/absorption.png"),
                List.of(
                        Component.m_237113_("Absorption I").m_130944_(ChatFormatting.BOLD, ChatFormatting.RED),
                        Component.m_237113_("Each critical hit has a 10% chance to heal a heart")
                ),
                player -> enchantSword(player, ModEnchantments.ABSORPTION.get(), 1),
                false
        ));

        // Level 2 of ModEnchantments.ABSORPTION on the sword.
        ALL.put("absorption_2", new UpgradeDefinition(
                "absorption_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/absorption.png"),
                List.of(
                        Component.m_237113_("Absorption II").m_130944_(ChatFormatting.BOLD, ChatFormatting.RED),
                        Component.m_237113_("Each critical hit has a 20% chance to heal a heart")
                ),
                player -> enchantSword(player, ModEnchantments.ABSORPTION.get(), 2),
                false
        ).addPrerequisite("absorption_1"));

        // Level 3 of ABSORPTION. The chance rises by 10% per level in the tooltip text only.
        ALL.put("absorption_3", new UpgradeDefinition(
                "absorption_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/absorption.png"),
                List.of(
                        Component.m_237113_("Absorption III").m_130944_(ChatFormatting.BOLD, ChatFormatting.RED),
                        Component.m_237113_("Each critical hit has a 30% chance to heal a heart")
                ),
                player -> enchantSword(player, ModEnchantments.ABSORPTION.get(), 3),
                false
        ).addPrerequisite("absorption_2"));


//CHESTPLATES


        ALL.put("leather_chestplate", new UpgradeDefinition(
                "leather_chestplate",
                new ItemStack(Items.f_42408_),
                List.of(
                        Component.m_237113_("Unlock [Leather Chestplate]").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+3 Armor")
                ),
                player -> replaceChestplate(player, Items.f_42408_),
                false
        ));

        // Chestplate rung after leather_chestplate. replaceChestplate works on index 2 of f_35975_
        // with the same carry-over steps as the other armor helpers.
        ALL.put("golden_chestplate", new UpgradeDefinition(
                "golden_chestplate",
                new ItemStack(Items.f_42477_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2 Armor")
                ),
                player -> replaceChestplate(player, Items.f_42477_),
                false
        ).addPrerequisite("leather_chestplate"));

        // Third chestplate rung. iron_chestplate is also a prerequisite of irongolem.
        ALL.put("iron_chestplate", new UpgradeDefinition(
                "iron_chestplate",
                new ItemStack(Items.f_42469_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 Armor")
                ),
                player -> replaceChestplate(player, Items.f_42469_),
                false
        ).addPrerequisite("golden_chestplate"));

        // Last chestplate rung, gated on iron_chestplate.
        ALL.put("diamond_chestplate", new UpgradeDefinition(
                "diamond_chestplate",
                new ItemStack(Items.f_42473_),
                List.of(
                        Component.m_237113_("Better materials").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+2 Armor")
                ),
                player -> replaceChestplate(player, Items.f_42473_),
                false
        ).addPrerequisite("iron_chestplate"));


//BLAST PROTECTION

        ALL.put("chestplate_blast_protection_1", new UpgradeDefinition(
                "chestplate_blast_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44968_, 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of Enchantments.f_44968_ on index 2 of f_35975_.
        ALL.put("chestplate_blast_protection_2", new UpgradeDefinition(
                "chestplate_blast_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44968_, 2),
                false
        ).addPrerequisite("chestplate_blast_protection_1"));

        // Level 3 of f_44968_ on the chestplate.
        ALL.put("chestplate_blast_protection_3", new UpgradeDefinition(
                "chestplate_blast_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44968_, 3),
                false
        ).addPrerequisite("chestplate_blast_protection_2"));

        // Level 4 closes the chestplate blast chain.
        ALL.put("chestplate_blast_protection_4", new UpgradeDefinition(
                "chestplate_blast_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/blast_protection.png"),
                List.of(
                        Component.m_237113_("Blast Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from explosions by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44968_, 4),
                false
        ).addPrerequisite("chestplate_blast_protection_3"));

//PROJECTILE PROTECTION

        ALL.put("chestplate_projectile_protection_1", new UpgradeDefinition(
                "chestplate_projectile_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44969_, 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of Enchantments.f_44969_ on the chestplate.
        ALL.put("chestplate_projectile_protection_2", new UpgradeDefinition(
                "chestplate_projectile_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44969_, 2),
                false
        ).addPrerequisite("chestplate_projectile_protection_1"));

        // Level 3 of f_44969_ on the chestplate.
        ALL.put("chestplate_projectile_protection_3", new UpgradeDefinition(
                "chestplate_projectile_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44969_, 3),
                false
        ).addPrerequisite("chestplate_projectile_protection_2"));

        // Level 4 closes the chestplate projectile chain.
        ALL.put("chestplate_projectile_protection_4", new UpgradeDefinition(
                "chestplate_projectile_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/projectile_protection.png"),
                List.of(
                        Component.m_237113_("Projectile Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received from projectiles by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44969_, 4),
                false
        ).addPrerequisite("chestplate_projectile_protection_3"));


//FIRE PROTECTION

        ALL.put("chestplate_fire_protection_1", new UpgradeDefinition(
                "chestplate_fire_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44966_, 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of Enchantments.f_44966_ on the chestplate.
        ALL.put("chestplate_fire_protection_2", new UpgradeDefinition(
                "chestplate_fire_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44966_, 2),
                false
        ).addPrerequisite("chestplate_fire_protection_1"));

        // Level 3 of f_44966_ on the chestplate.
        ALL.put("chestplate_fire_protection_3", new UpgradeDefinition(
                "chestplate_fire_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44966_, 3),
                false
        ).addPrerequisite("chestplate_fire_protection_2"));

        // Level 4 closes the chestplate fire chain.
        ALL.put("chestplate_fire_protection_4", new UpgradeDefinition(
                "chestplate_fire_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_protection.png"),
                List.of(
                        Component.m_237113_("Fire Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces the damage received caused by the fire by 8%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44966_, 4),
                false
        ).addPrerequisite("chestplate_fire_protection_3"));

//PROTECTION

        ALL.put("chestplate_protection_1", new UpgradeDefinition(
                "chestplate_protection_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44965_, 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of Enchantments.f_44965_ on the chestplate.
        ALL.put("chestplate_protection_2", new UpgradeDefinition(
                "chestplate_protection_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44965_, 2),
                false
        ).addPrerequisite("chestplate_protection_1"));

        // Level 3 of f_44965_ on the chestplate.
        ALL.put("chestplate_protection_3", new UpgradeDefinition(
                "chestplate_protection_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44965_, 3),
                false
        ).addPrerequisite("chestplate_protection_2"));

        // Level 4 closes the chestplate protection chain.
        ALL.put("chestplate_protection_4", new UpgradeDefinition(
                "chestplate_protection_4",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/protection.png"),
                List.of(
                        Component.m_237113_("Protection IV").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Reduces damage received by 4%")
                ),
                player -> enchantChestplate(player, Enchantments.f_44965_, 4),
                false
        ).addPrerequisite("chestplate_protection_3"));

// THORNS

        ALL.put("chestplate_thorns_1", new UpgradeDefinition(
                "chestplate_thorns_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantChestplate(player, Enchantments.f_44972_, 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of Enchantments.f_44972_ on the chestplate.
        ALL.put("chestplate_thorns_2", new UpgradeDefinition(
                "chestplate_thorns_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantChestplate(player, Enchantments.f_44972_, 2),
                false
        ).addPrerequisite("chestplate_thorns_1"));

        // Level 3 ends the chestplate thorns chain.
        ALL.put("chestplate_thorns_3", new UpgradeDefinition(
                "chestplate_thorns_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/thorns.png"),
                List.of(
                        Component.m_237113_("Thorns III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Deals damage to attackers")
                ),
                player -> enchantChestplate(player, Enchantments.f_44972_, 3),
                false
        ).addPrerequisite("chestplate_thorns_2"));



//RESISTANCE

        ALL.put("resistance_1", new UpgradeDefinition(
                "resistance_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/resistance.png"),
                List.of(
                        Component.m_237113_("Resistance I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("When life drops below 3 hearts, an explosion damages and knocks back enemies")
                ),
                player -> enchantChestplate(player, ModEnchantments.RESISTANCE.get(), 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of ModEnchantments.RESISTANCE. The heart thresholds in the tooltips (3, 6, 9)
        // are text only.
        ALL.put("resistance_2", new UpgradeDefinition(
                "resistance_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/resistance.png"),
                List.of(
                        Component.m_237113_("Resistance II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("When life drops below 6 hearts, an explosion damages and knocks back enemies")
                ),
                player -> enchantChestplate(player, ModEnchantments.RESISTANCE.get(), 2),
                false
        ).addPrerequisite("resistance_1"));

        // Level 3 of RESISTANCE, gated on resistance_2.
        ALL.put("resistance_3", new UpgradeDefinition(
                "resistance_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/resistance.png"),
                List.of(
                        Component.m_237113_("Resistance III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("When life drops below 9 hearts, an explosion damages and knocks back enemies")
                ),
                player -> enchantChestplate(player, ModEnchantments.RESISTANCE.get(), 3),
                false
        ).addPrerequisite("resistance_2"));


//DODGE
        ALL.put("dodge_1", new UpgradeDefinition(
                "dodge_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dodge.png"),
                List.of(
                        Component.m_237113_("Dodge I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Each half heart lost increases dodge chance by 1%")
                ),
                player -> enchantChestplate(player, ModEnchantments.DODGE.get(), 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of ModEnchantments.DODGE on the chestplate.
        ALL.put("dodge_2", new UpgradeDefinition(
                "dodge_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dodge.png"),
                List.of(
                        Component.m_237113_("Dodge II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Each half heart lost increases dodge chance by 2%")
                ),
                player -> enchantChestplate(player, ModEnchantments.DODGE.get(), 2),
                false
        ).addPrerequisite("dodge_1"));


//MIDAS

        ALL.put("midas_1", new UpgradeDefinition(
                "midas_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/midas.png"),
                List.of(
                        Component.m_237113_("Midas I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Get a gold heart after 10 seconds without taking damage")
                ),
                player -> enchantChestplate(player, ModEnchantments.MIDAS.get(), 1),
                false
        ).addPrerequisite("leather_chestplate"));

        // Level 2 of ModEnchantments.MIDAS on the chestplate.
        ALL.put("midas_2", new UpgradeDefinition(
                "midas_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/midas.png"),
                List.of(
                        Component.m_237113_("Midas II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Get 2 gold hearts after 10 seconds without taking damage")
                ),
                player -> enchantChestplate(player, ModEnchantments.MIDAS.get(), 2),
                false
        ).addPrerequisite("midas_1"));

        // Level 3 of MIDAS. The gold heart counts rise 1, 2, 3 in the tooltip text.
        ALL.put("midas_3", new UpgradeDefinition(
                "midas_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/midas.png"),
                List.of(
                        Component.m_237113_("Midas III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Get 3 gold hearts after 10 seconds without taking damage")
                ),
                player -> enchantChestplate(player, ModEnchantments.MIDAS.get(), 3),
                false
        ).addPrerequisite("midas_2"));




        //Whip
        ALL.put("whip", new UpgradeDefinition(
                "whip",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/whip.png"),
                List.of(
                        Component.m_237113_("Whip").m_130944_(ChatFormatting.BOLD, ChatFormatting.BLUE),
                        Component.m_237113_("Left click to attack"),
                        Component.m_237113_("Right click to attract")
                ),
                UpgradeRegistry::unlockWhip,
                false
        ));




        // First whip enchantment, gated on whip. enchantWhip finds its target by testing for
        // AxeItem, not for the WHIP item, so it enchants whichever AxeItem the search reaches
        // first.
        ALL.put("dizziness_1", new UpgradeDefinition(
                "dizziness_1",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dizziness.png"),
                List.of(
                        Component.m_237113_("Dizziness I").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("5% chance to stun the target for 1 second")
                ),
                player -> enchantWhip(player, ModEnchantments.DIZZINESS.get(), 1),
                false
        ).addPrerequisite("whip"));

        // Level 2 of ModEnchantments.DIZZINESS, gated on dizziness_1.
        ALL.put("dizziness_2", new UpgradeDefinition(
                "dizziness_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dizziness.png"),
                List.of(
                        Component.m_237113_("Dizziness II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("10% chance to stun the target for 2 seconds")
                ),
                player -> enchantWhip(player, ModEnchantments.DIZZINESS.get(), 2),
                false
        ).addPrerequisite("dizziness_1"));

        // Level 3 of DIZZINESS. The chance and duration in the tooltip are text only.
        ALL.put("dizziness_3", new UpgradeDefinition(
                "dizziness_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/dizziness.png"),
                List.of(
                        Component.m_237113_("Dizziness III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("15% chance to stun the target for 3 second")
                ),
                player -> enchantWhip(player, ModEnchantments.DIZZINESS.get(), 3),
                false
        ).addPrerequisite("dizziness_2"));

        // Single-level ModEnchantments.TAMER, applied through the same AxeItem search as
        // dizziness.
        ALL.put("tamer", new UpgradeDefinition(
                "tamer",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/tamer.png"),
                List.of(
                        Component.m_237113_("Tamer").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1 whip damage for each creature tamed")
                ),
                player -> enchantWhip(player, ModEnchantments.TAMER.get(), 1),
                false
        ).addPrerequisite("whip"));


        // Hands out the FIRE_ORB item through unlockFireOrb. fire_trail, heall, pact and
        // accumulation all list fire_orb as a prerequisite.
        ALL.put("fire_orb", new UpgradeDefinition(
                "fire_orb",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_orb.png"),
                List.of(
                        Component.m_237113_("Fire Orb").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("You can't die from fire")
                ),
                UpgradeRegistry::unlockFireOrb,
                false
        ));

        // Applies ModEnchantments.HEALL through enchantFireOrb, which finds the orb by testing for
        // a FireOrb item.
        ALL.put("heall", new UpgradeDefinition(
                "heall",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/heall.png"),
                List.of(
                        Component.m_237113_("HEaLL").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("Fire heals you for half a heart every 4 seconds"),
                        Component.m_237113_("Each level of Fire Protect lowers the cooldown by 0.2s.")
                ),
                player -> enchantFireOrb(player, ModEnchantments.HEALL.get(), 1),
                false
        ).addPrerequisite("fire_orb"));


        // Single-level ModEnchantments.PACT on the fire orb, gated only on fire_orb.
        ALL.put("pact", new UpgradeDefinition(
                "pact",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/pact.png"),
                List.of(
                        Component.m_237113_("Pact").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+50% damage when burned")
                ),
                player -> enchantFireOrb(player, ModEnchantments.PACT.get(), 1),
                false
        ).addPrerequisite("fire_orb"));


        // Single-level ModEnchantments.ACCUMULATION on the fire orb, gated only on fire_orb.
        ALL.put("accumulation", new UpgradeDefinition(
                "accumulation",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/accumulation.png"),
                List.of(
                        Component.m_237113_("Accumulation").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+5% damage for each creature burned")
                ),
                player -> enchantFireOrb(player, ModEnchantments.ACCUMULATION.get(), 1),
                false
        ).addPrerequisite("fire_orb"));


        // Has no prerequisite. unlockGrudeRod adds the rod and seeds SPARKS at level 1 itself,
        // which is why the sparks chain in this table begins at sparks_2.
        ALL.put("grude_rod", new UpgradeDefinition(
                "grude_rod",
                new ItemStack(Items.f_42398_),
                List.of(
                        Component.m_237113_("Grude Rod").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("15% chance to revive a skeleton you just killed"),
                        Component.m_237113_("Hold right click to send an electric shock that spreads from enemy to enemy")
                ),
                UpgradeRegistry::unlockGrudeRod,
                false
        ));

        // Level 2 of ModEnchantments.SPARKS, gated on grude_rod, which already applied level 1.
        ALL.put("sparks_2", new UpgradeDefinition(
                "sparks_2",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sparks.png"),
                List.of(
                        Component.m_237113_("Sparks II").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1.5 damage with Grude Rod's right click"),
                        Component.m_237113_("+1 target link")
                ),
                player -> enchantGrudeRod(player, ModEnchantments.SPARKS.get(), 2),
                false
        ).addPrerequisite("grude_rod"));

        // Level 3 of SPARKS closes the chain.
        ALL.put("sparks_3", new UpgradeDefinition(
                "sparks_3",
                ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/sparks.png"),
                List.of(
                        Component.m_237113_("Sparks III").m_130944_(ChatFormatting.BOLD, ChatFormatting.AQUA),
                        Component.m_237113_("+1.5 damage with Grude Rod's right click"),
                        Component.m_237113_("+1 target link")
                ),
                player -> enchantGrudeRod(player, ModEnchantments.SPARKS.get(), 3),
                false
        ).addPrerequisite("sparks_2"));

    }

    /**
     * Creates a ModItems.GRUDE_ROD stack flagged Unbreakable, adds it with m_36054_, seeds SPARKS
     * at level 1 through enchantGrudeRod, then calls m_38946_ on f_36096_.
     */
    private static void unlockGrudeRod(ServerPlayer p) {
        ItemStack grudeRod = new ItemStack(ModItems.GRUDE_ROD.get());
        // m_41784_ followed by the Unbreakable boolean is the pattern every equipment-building
        // helper here uses, except replaceSword.
        grudeRod.m_41784_().m_128379_("Unbreakable", true);
        // If the rod does not end up where enchantGrudeRod looks (the m_21205_ stack or f_35974_),
        // that call returns without writing and the rod stays without SPARKS.
        p.m_150109_().m_36054_(grudeRod);
        // the rod has to be in the inventory before it can be found and enchanted
        enchantGrudeRod(p, ModEnchantments.SPARKS.get(), 1);
        // Runs after the enchantment is written, unlike addBow and the replace* helpers, which
        // call m_38946_ before their follow-up enchant call.
        p.f_36096_.m_38946_();
    }

    /**
     * Raises ench to level on a GrudeRod stack and never lowers it. The m_21205_ stack is used if
     * its item is a GrudeRod; otherwise the first GrudeRod in f_35974_; the method returns
     * silently when neither exists.
     */
    private static void enchantGrudeRod(ServerPlayer player, Enchantment ench, int level)
    {
        ItemStack grudeRod = player.m_21205_();
        // The held-first order means a GrudeRod returned by m_21205_ is enchanted even when
        // another GrudeRod comes earlier in f_35974_.
        if (!(grudeRod.m_41720_() instanceof GrudeRod)) {
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof GrudeRod) {
                    grudeRod = stack;
                    break;
                }
            }
            // Reached after the loop whether or not it matched. If the loop found nothing,
            // grudeRod still holds the m_21205_ stack, which fails this test again, so the method
            // stops.
            if (!(grudeRod.m_41720_() instanceof GrudeRod)) return;
        }

        // Read before writing so the call is idempotent: applying the same level twice leaves the
        // stack as it was.
        int currentLevel = grudeRod.getEnchantmentLevel(ench);
        // Only raises the level. For example, current 1 with level 2 writes 2, while current 3
        // with level 2 writes nothing, so a lower purchase after a higher one has no effect.
        if(currentLevel < level){
            // The whole map is read and written back so the rod's other enchantments are kept. put
            // replaces any existing entry for ench rather than adding to it.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(grudeRod);
            enchantments.put(ench, level);
            EnchantmentHelper.m_44865_(enchantments, grudeRod);
        }
    }


    /**
     * Raises the value read through m_21223_ by a quarter of the value read through m_21233_,
     * capped at the latter, and writes the result with m_21153_.
     */
    private static void healPlayer25Percent(ServerPlayer player) {
        float max = player.m_21233_();
        // Quarter of the cap. For example, with m_21233_ at 20 the heal is 5.
        float heal = max * 0.25f;

        // Clamped so the result never exceeds the cap. With cap 20: from 17 the sum 22 is cut to
        // 20; from 8 the result is 13; from 20 it stays 20.
        float newHealth = Math.min(player.m_21223_() + heal, max);
        player.m_21153_(newHealth);
    }


    /**
     * Swaps the first SwordItem in f_35974_ for a new stack of newSwordItem, carrying the old tag
     * across. Unlike the armor helpers it sets no Unbreakable flag itself and does not call
     * m_38946_.
     */
    private static void replaceSword(ServerPlayer player, Item newSwordItem) {
        // null marks not found. Unlike the enchant helpers, this search does not look at the
        // m_21205_ stack first.
        ItemStack oldSword = null;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof SwordItem) {
                oldSword = stack;
                break;
            }
        }

        // With no SwordItem in the list, nothing is created and the action does nothing.
        if (oldSword == null) return; // no sword to replace

        // A fresh stack of the target item. Its tag, if any, comes only from the old sword in the
        // step below.
        ItemStack newSword = new ItemStack(newSwordItem);

        // copy the tag, enchantments included
        if (oldSword.m_41782_()) {
            // Only evaluated when assertions are enabled. It restates the expectation that
            // m_41783_ is non-null once m_41782_ returned true.
            assert oldSword.m_41783_() != null;
            // The tag produced by m_6426_ from the old tag is attached to the new stack with
            // m_41751_. This is how enchantments and any Unbreakable flag move onto the new sword.
            newSword.m_41751_(oldSword.m_41783_().m_6426_());
        }

        // find the slot of the old sword and replace it
        int slot = player.m_150109_().f_35974_.indexOf(oldSword);
        // oldSword was taken from this same list just before, so the index normally resolves; the
        // -1 guard keeps set from being called with an invalid index if it does not.
        if (slot != -1) {
            // Writes the new stack into the old sword's slot, so the sword stays where it was in
            // the list.
            player.m_150109_().f_35974_.set(slot, newSword);
        }
    }

    /**
     * Raises ench to level on a sword: the m_21205_ stack if it is a SwordItem, otherwise the
     * first SwordItem in f_35974_. It returns silently when neither exists and never lowers an
     * existing level.
     */
    private static void enchantSword(ServerPlayer player, Enchantment ench, int level)
    {
        // Held stack first. A SwordItem here wins over any sword earlier in f_35974_.
        ItemStack sword = player.m_21205_();
        // The fallback search runs only when the held stack is not a SwordItem.
        if (!(sword.m_41720_() instanceof SwordItem)) {
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof SwordItem) {
                    sword = stack;
                    break;
                }
            }
            // If the loop matched nothing, sword is still the held non-sword stack, so this test
            // fails and no enchantment is written.
            if (!(sword.m_41720_() instanceof SwordItem)) return;
        }

        // Current level of ench on the chosen stack; the test below compares against it.
        int currentLevel = sword.getEnchantmentLevel(ench);
        // Raise-only. For example, sharpness at 2 with level 3 writes 3; at 5 with level 3 writes
        // nothing.
        if(currentLevel < level){
            // Reads the full map so the write below keeps every other enchantment on the sword.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(sword);

            // Overwrites this one key. Levels are set, not added, so 2 then 3 gives 3, not 5.
            enchantments.put(ench, level);
            // Writes the whole map back onto the same stack instance that sits in the inventory,
            // so no slot assignment is needed afterwards.
            EnchantmentHelper.m_44865_(enchantments, sword);
        }
    }


    /**
     * Replaces the stack at index 1 of f_35975_ with a new one of newPantsItem, carries the old
     * tag and enchantments, forces Unbreakable, calls m_38946_, then adds Enchantments.f_44975_ at
     * level 1 through enchantPants.
     */
    private static void replacePants(ServerPlayer player, Item newPantsItem) {
        ItemStack newPants = new ItemStack(newPantsItem);
        // Fixed index 1, with no check of what item is there. Before any pants upgrade, this is
        // whatever the player wears at that index.
        ItemStack oldPants = player.m_150109_().f_35975_.get(1);

        // Only a tagged stack has a tag to carry over. Otherwise the new pants start with just the
        // Unbreakable flag set below.
        if (oldPants.m_41782_()) {
            assert oldPants.m_41783_() != null;
            // Moves the old tag onto the new pants, as in replaceSword.
            newPants.m_41751_(oldPants.m_41783_().m_6426_());
        }
        // Set after the tag is attached, so the flag is present whatever the old tag held.
        newPants.m_41784_().m_128379_("Unbreakable", true);

        EnchantmentHelper.m_44831_(oldPants);
        // Writes the old stack's enchantment map onto the new stack through m_44865_.
        EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(oldPants),newPants);

        // Must happen before enchantPants at the end, which reads index 1 back and would otherwise
        // enchant the old stack.
        player.m_150109_().f_35975_.set(1, newPants);

        // Called on f_36096_ after the slot write. The other armor swaps make the same call at the
        // same point.
        player.f_36096_.m_38946_();

        // Adds Enchantments.f_44975_ at level 1 to the freshly placed pants. Because of the
        // raise-only rule, it is a no-op when the carried-over map already has it.
        enchantPants(player, Enchantments.f_44975_, 1);
    }

    /**
     * Raises ench to level on the stack at index 1 of f_35975_, with no search and no type check.
     * The pants_* and rooted, shockwave and xp-range chains all go through here.
     */
    private static void enchantPants(ServerPlayer player, Enchantment ench, int level)
    {
        // Whatever stack index 1 holds is enchanted as is, so these upgrades act on that slot even
        // if replacePants never ran.
        ItemStack pants = player.m_150109_().f_35975_.get(1);
        // Compared against level below so the call only ever raises.
        int currentLevel = pants.getEnchantmentLevel(ench);
        // Example: protection at 2 with level 3 writes 3; at 4 with level 3 skips.
        if(currentLevel < level){
            // The full map is read so other pants enchantments survive the write.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(pants);

            // Replaces the entry for ench, setting the level rather than adding to it.
            enchantments.put(ench, level);
            // Written back onto the stack still stored at index 1, so no set call is needed.
            EnchantmentHelper.m_44865_(enchantments, pants);
        }
    }


    /**
     * Puts a new Unbreakable stack of Items.f_42740_ at index 0 of f_35976_ and calls m_38946_.
     * enchantShield reads that same index.
     */
    private static void addShield(ServerPlayer p)
    {
        // A fresh stack each time. Nothing from an earlier shield is carried over.
        ItemStack shield = new ItemStack(Items.f_42740_);
        // The same Unbreakable pattern as the armor helpers.
        shield.m_41784_().m_128379_("Unbreakable", true);
        // Overwrites index 0 without reading it first, so a second run would discard any berserk
        // or survivor levels stored on the previous stack there.
        p.m_150109_().f_35976_.set(0, shield);
        // Follows the slot write, as in the armor swaps.
        p.f_36096_.m_38946_();
    }

    /**
     * Raises ench to level on the stack at index 0 of f_35976_, with no type check; berserk and
     * survivor rely on addShield having put the shield there.
     */
    private static void enchantShield(ServerPlayer player, Enchantment ench, int level)
    {
        // Fixed index 0, matching addShield.
        ItemStack shield = player.m_150109_().f_35976_.get(0);
        // Compared against level below; raise-only, as in the other enchant helpers.
        int currentLevel = shield.getEnchantmentLevel(ench);
        // Example: survivor at 1 with level 2 writes 2; repeating level 2 writes nothing.
        if(currentLevel < level){
            // The full map is read so berserk and survivor keep each other when both are bought.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(shield);

            // Sets the level for this key only.
            enchantments.put(ench, level);
            // Written back onto the stack stored at index 0.
            EnchantmentHelper.m_44865_(enchantments, shield);
        }
    }


    /**
     * Adds an Unbreakable stack of Items.f_42411_ and a single Items.f_42412_ stack with m_36054_,
     * calls m_38946_, then applies Enchantments.f_44952_ at level 1 through enchantBow.
     */
    private static void addBow(ServerPlayer p)
    {
        // Only the bow gets the Unbreakable flag; the stack below does not.
        ItemStack bow = new ItemStack(Items.f_42411_);
        bow.m_41784_().m_128379_("Unbreakable", true);
        // Count 1: exactly one item of this kind is handed out.
        ItemStack arrow = new ItemStack(Items.f_42412_,1);
        // Added before enchantBow runs, because that method looks for a BowItem in f_35974_ and
        // returns silently if it finds none.
        p.m_150109_().m_36054_(bow);
        p.m_150109_().m_36054_(arrow);
        // Called before the enchantment below is written; unlockGrudeRod and unlockFireOrb place
        // this call after theirs.
        p.f_36096_.m_38946_();
        // If several BowItem stacks are present, the first one in f_35974_ receives this, not
        // necessarily the stack just added.
        enchantBow(p, Enchantments.f_44952_, 1);
    }

    /**
     * Raises ench to level on a bow. Unlike the sword helper, the list scan always runs, so the
     * first BowItem in f_35974_ wins over the m_21205_ stack.
     */
    private static void enchantBow(ServerPlayer player, Enchantment ench, int level)
    {
        // Used only as the fallback when the loop below finds no BowItem.
        ItemStack bow = player.m_21205_();
        // Unconditional scan; the first BowItem replaces the held stack as the target.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof BowItem) {
                bow = stack;
                break;
            }
        }
        // If the loop found nothing, the m_21205_ stack is tested here and enchanted only if it is
        // a BowItem; otherwise the method returns.
        if (!(bow.m_41720_() instanceof BowItem)) return;

        // Compared against level below; raise-only.
        int currentLevel = bow.getEnchantmentLevel(ench);
        // Example: power at 3 with level 4 writes 4; at 5 with level 4 skips.
        if(currentLevel < level){
            // The full map is read so flame, punch and the custom bow enchantments coexist.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(bow);

            // Sets the level for this key, replacing any previous value.
            enchantments.put(ench, level);
            // Written back onto the same stack found in the list.
            EnchantmentHelper.m_44865_(enchantments, bow);
        }
    }


    /**
     * Same steps as replacePants, on index 0 of f_35975_: new stack, old tag and enchantments
     * carried, Unbreakable forced, slot written, m_38946_, then Enchantments.f_44975_ at level 1
     * through enchantBoots.
     */
    private static void replaceBoots(ServerPlayer player, Item newBootsItem) {
        ItemStack newBoots = new ItemStack(newBootsItem);
        // Fixed index 0, the one enchantBoots reads.
        ItemStack oldBoots = player.m_150109_().f_35975_.get(0);

        // A stack without a tag leaves the new boots with only the Unbreakable flag.
        if (oldBoots.m_41782_()) {
            assert oldBoots.m_41783_() != null;
            // Moves the old tag onto the new boots.
            newBoots.m_41751_(oldBoots.m_41783_().m_6426_());
        }
        // Set after the tag is attached, so it is never lost to the carried tag.
        newBoots.m_41784_().m_128379_("Unbreakable", true);

        EnchantmentHelper.m_44831_(oldBoots);
        // Writes the old boots' enchantment map onto the new stack.
        EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(oldBoots),newBoots);

        // Must precede enchantBoots below, which reads index 0 back.
        player.m_150109_().f_35975_.set(0, newBoots);

        // Follows the slot write, as in the other armor swaps.
        player.f_36096_.m_38946_();
        // The ADRENALINE branch in enchantBoots is not taken for this enchantment, so
        // SlashModeEvents is not called on a boots swap.
        enchantBoots(player, Enchantments.f_44975_, 1);
    }

    /**
     * Raises ench to level on the stack at index 0 of f_35975_, then, for
     * ModEnchantments.ADRENALINE above level 1, calls SlashModeEvents.removeAdrenalineBonus.
     */
    private static void enchantBoots(ServerPlayer player, Enchantment ench, int level)
    {
        // Fixed index 0, with no search and no type check.
        ItemStack boots = player.m_150109_().f_35975_.get(0);
        // Compared against level below; raise-only.
        int currentLevel = boots.getEnchantmentLevel(ench);
        // Example: adrenaline at 1 with level 2 writes 2; at 2 with level 2 skips the write.
        if(currentLevel < level){
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(boots);

            enchantments.put(ench, level);
            EnchantmentHelper.m_44865_(enchantments, boots);
        }
        // Outside the raise test: the call runs whenever ench is ADRENALINE and level exceeds 1,
        // even if no write happened above. Level 1 never triggers it.
        if (ench == ModEnchantments.ADRENALINE.get() && level > 1) {
            // Passed the same player whose boots were just handled.
            SlashModeEvents.removeAdrenalineBonus(player);
        }
    }


    /**
     * Same steps as replacePants, on index 2 of f_35975_, ending with Enchantments.f_44975_ at
     * level 1 through enchantChestplate.
     */
    private static void replaceChestplate(ServerPlayer player, Item newChestplateItem) {
        ItemStack newChestplate = new ItemStack(newChestplateItem);
        // Fixed index 2, the one enchantChestplate reads.
        ItemStack oldChestplate = player.m_150109_().f_35975_.get(2);

        // A stack without a tag leaves the new chestplate with only the Unbreakable flag.
        if (oldChestplate.m_41782_()) {
            assert oldChestplate.m_41783_() != null;
            // Moves the old tag onto the new chestplate.
            newChestplate.m_41751_(oldChestplate.m_41783_().m_6426_());
        }
        // Set after the tag is attached so it is always present.
        newChestplate.m_41784_().m_128379_("Unbreakable", true);

        EnchantmentHelper.m_44831_(oldChestplate);
        // Writes the old chestplate's enchantment map onto the new stack.
        EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(oldChestplate),newChestplate);

        // Must precede enchantChestplate below, which reads index 2 back.
        player.m_150109_().f_35975_.set(2, newChestplate);

        // Follows the slot write.
        player.f_36096_.m_38946_();
        // A no-op when the carried map already holds f_44975_ at level 1 or higher.
        enchantChestplate(player, Enchantments.f_44975_, 1);
    }

    /**
     * Raises ench to level on the stack at index 2 of f_35975_, with no search and no type check.
     */
    private static void enchantChestplate(ServerPlayer player, Enchantment ench, int level)
    {
        // Fixed index 2.
        ItemStack chestplate = player.m_150109_().f_35975_.get(2);
        int currentLevel = chestplate.getEnchantmentLevel(ench);
        // Raise-only. For example, midas at 1 with level 2 writes 2.
        if(currentLevel < level){
            // The full map is read so the chestplate's other enchantments are kept.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(chestplate);

            // Sets the level for this key only.
            enchantments.put(ench, level);
            // Written back onto the stack stored at index 2.
            EnchantmentHelper.m_44865_(enchantments, chestplate);
        }
    }
    
    
    /**
     * Same steps as replacePants, on index 3 of f_35975_, ending with Enchantments.f_44975_ at
     * level 1 through enchantHelmet.
     */
    private static void replaceHelmet(ServerPlayer player, Item newHelmetItem) {
        ItemStack newHelmet = new ItemStack(newHelmetItem);
        // Fixed index 3, the one enchantHelmet reads.
        ItemStack oldHelmet = player.m_150109_().f_35975_.get(3);

        // A stack without a tag leaves the new helmet with only the Unbreakable flag.
        if (oldHelmet.m_41782_()) {
            assert oldHelmet.m_41783_() != null;
            // Moves the old tag onto the new helmet.
            newHelmet.m_41751_(oldHelmet.m_41783_().m_6426_());
        }
        // Set after the tag is attached so it is always present.
        newHelmet.m_41784_().m_128379_("Unbreakable", true);

        EnchantmentHelper.m_44831_(oldHelmet);
        // Writes the old helmet's enchantment map onto the new stack.
        EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(oldHelmet),newHelmet);

        // Must precede enchantHelmet below, which reads index 3 back.
        player.m_150109_().f_35975_.set(3, newHelmet);
        player.f_36096_.m_38946_();
        // A no-op when the carried map already holds f_44975_ at level 1 or higher.
        enchantHelmet(player, Enchantments.f_44975_, 1);
    }

    /**
     * Raises ench to level on the stack at index 3 of f_35975_, with no search and no type check.
     * precision writes here even though it is gated on bow.
     */
    private static void enchantHelmet(ServerPlayer player, Enchantment ench, int level)
    {
        // Fixed index 3.
        ItemStack helmet = player.m_150109_().f_35975_.get(3);
        int currentLevel = helmet.getEnchantmentLevel(ench);
        // Raise-only. For example, information at 3 with level 2 writes nothing.
        if(currentLevel < level){
            // The full map is read so the helmet's other enchantments are kept.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(helmet);

            // Sets the level for this key only.
            enchantments.put(ench, level);
            // Written back onto the stack stored at index 3.
            EnchantmentHelper.m_44865_(enchantments, helmet);
        }
    }
    
    
    /**
     * Spawns one entity at the player's position, chosen by id: 0, 1, 2 or 3. Any other id, or a
     * null player, does nothing. No branch checks for an existing pet, so each call adds another.
     */
    private static void unlockPets(int id, ServerPlayer player){
        if (player != null) {
            // The level used both to create the entity and to add it with m_7967_.
            ServerLevel level = player.m_284548_();
            if(id == 0)
            {
                // m_20615_ can yield null, hence the check before any setup.
                SnowGolem snowGolem = EntityType.f_20528_.m_20615_(level);
                if (snowGolem != null) {
                    // Placed at the player's coordinates from m_20185_, m_20186_ and m_20189_, as
                    // in every branch.
                    snowGolem.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    // The name is the player's m_7755_ string plus a suffix; both golem branches
                    // use the same "'s Golem" suffix.
                    snowGolem.m_6593_(Component.m_237113_(player.m_7755_().getString() + "'s Golem"));
                    snowGolem.m_20340_(true);
                    snowGolem.m_21530_(); // prevents despawn
                    // Receives true here but false in the id 3 branch; it is the only call on the
                    // two golems whose argument differs.
                    snowGolem.m_20331_(true);
                    // Added only after all setup calls, so the entity enters the level already
                    // configured.
                    level.m_7967_(snowGolem);
                }
            } else if(id == 1){
                // Built from ModEntities.COMBAT_CAT; the null check mirrors the vanilla entity
                // branches.
                CombatCat combatCat = ModEntities.COMBAT_CAT.get().m_20615_(level);
                if(combatCat != null){
                    combatCat.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    // The cat and wolf branches make the same sequence of calls with the same
                    // player arguments; the golem branches make none of m_21828_, m_7105_ or
                    // m_21816_.
                    combatCat.m_21828_(player);
                    combatCat.m_7105_(true);
                    // Takes the player's m_20148_ value, the same one the wolf branch passes.
                    combatCat.m_21816_(player.m_20148_());
                    combatCat.m_20331_(true);
                    combatCat.m_21530_();
                    combatCat.m_6593_(Component.m_237113_(player.m_7755_().getString() + "'s Cat"));
                    combatCat.m_20340_(true);
                    // Called with false in both the cat and wolf branches.
                    combatCat.m_21839_(false);
                    level.m_7967_(combatCat);
                }
            }else if(id == 2){
                // Identical setup to the cat branch, with a Wolf from EntityType.f_20499_ and the
                // "'s Wolf" suffix.
                Wolf wolf = EntityType.f_20499_.m_20615_(level);
                if(wolf != null){
                    wolf.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    wolf.m_21828_(player);
                    wolf.m_7105_(true);
                    wolf.m_21816_(player.m_20148_());
                    wolf.m_20331_(true);
                    wolf.m_21530_();
                    wolf.m_6593_(Component.m_237113_(player.m_7755_().getString() + "'s Wolf"));
                    wolf.m_20340_(true);
                    wolf.m_21839_(false);
                    level.m_7967_(wolf);
                }
            }else if(id == 3){
                // The id 3 branch, used by the irongolem upgrade; it repeats the snow golem calls
                // except that m_20331_ gets false.
                IronGolem ironGolem = EntityType.f_20460_.m_20615_(level);
                if (ironGolem != null) {
                    ironGolem.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    ironGolem.m_6593_(Component.m_237113_(player.m_7755_().getString() + "'s Golem"));
                    ironGolem.m_20340_(true);
                    ironGolem.m_21530_(); // prevents despawn
                    // false here, against true in the snow golem branch.
                    ironGolem.m_20331_(false);
                    level.m_7967_(ironGolem);
                }
            }
        }
    }


    /**
     * Adds an Unbreakable ModItems.WHIP stack with m_36054_ and calls m_38946_. It applies no
     * enchantment, so the dizziness and tamer chains start from level 1 in the table.
     */
    private static void unlockWhip(ServerPlayer player) {
        ItemStack whip = new ItemStack(ModItems.WHIP.get());
        // The same Unbreakable pattern as the other equipment helpers.
        whip.m_41784_().m_128379_("Unbreakable", true);
        player.m_150109_().m_36054_(whip);
        // Called after the stack is added.
        player.f_36096_.m_38946_();
    }

    /**
     * Raises ench to level on the held stack if it is an AxeItem, else on the first AxeItem in
     * f_35974_. The WHIP item is reached only through that AxeItem test, so any AxeItem found
     * first is the one enchanted.
     */
    private static void enchantWhip(ServerPlayer player, Enchantment ench, int level)
    {
        // Held stack first, as in enchantSword.
        ItemStack whip = player.m_21205_();
        // The fallback search runs only when the held stack is not an AxeItem.
        if (!(whip.m_41720_() instanceof AxeItem)) {
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof AxeItem) {
                    whip = stack;
                    break;
                }
            }
            // With no AxeItem found, whip is still the held non-axe stack, so the method returns
            // without writing.
            if (!(whip.m_41720_() instanceof AxeItem)) return;
        }

        // Compared against level below; raise-only.
        int currentLevel = whip.getEnchantmentLevel(ench);
        // Example: dizziness at 1 with level 2 writes 2; at 3 with level 2 skips.
        if(currentLevel < level){
            // The full map is read so dizziness and tamer coexist.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(whip);

            // Sets the level for this key only.
            enchantments.put(ench, level);
            // Written back onto the same stack found above.
            EnchantmentHelper.m_44865_(enchantments, whip);
        }
    }


    /**
     * Adds an Unbreakable ModItems.FIRE_ORB stack, seeds ModEnchantments.FIRE_ORB at level 1
     * through enchantFireOrb, then calls m_38946_.
     */
    private static void unlockFireOrb(ServerPlayer player) {
        ItemStack fireorb = new ItemStack(ModItems.FIRE_ORB.get());
        // The same Unbreakable pattern as the other equipment helpers.
        fireorb.m_41784_().m_128379_("Unbreakable", true);
        // If the orb is not where enchantFireOrb looks, that call returns and the orb stays
        // without its seeded enchantment.
        player.m_150109_().m_36054_(fireorb);
        // the orb has to be in the inventory before it can be found and enchanted
        enchantFireOrb(player, ModEnchantments.FIRE_ORB.get(), 1);
        // Runs after the enchantment is written, as in unlockGrudeRod.
        player.f_36096_.m_38946_();
    }

    /**
     * Raises ench to level on the held stack if it is a FireOrb, else on the first FireOrb in
     * f_35974_, returning silently when neither exists. heall, pact and accumulation all write
     * here.
     */
    private static void enchantFireOrb(ServerPlayer player, Enchantment ench, int level)
    {
        // Held stack first, so a held FireOrb wins over one earlier in the list.
        ItemStack fireorb = player.m_21205_();
        // The fallback search runs only when the held stack is not a FireOrb.
        if (!(fireorb.m_41720_() instanceof FireOrb)) {
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof FireOrb) {
                    fireorb = stack;
                    break;
                }
            }
            // With no FireOrb found, fireorb is still the held non-orb stack, so the method
            // returns without writing.
            if (!(fireorb.m_41720_() instanceof FireOrb)) return;
        }

        // Compared against level below; raise-only, so reapplying any of these single-level
        // upgrades changes nothing.
        int currentLevel = fireorb.getEnchantmentLevel(ench);
        // Example: pact absent (level 0) with level 1 writes 1; a second call sees 1 and skips.
        if(currentLevel < level){
            // The full map is read so the orb keeps FIRE_ORB and the other enchantments bought for
            // it.
            Map<Enchantment,Integer> enchantments =  EnchantmentHelper.m_44831_(fireorb);

            // Sets the level for this key only.
            enchantments.put(ench, level);
            // Written back onto the same stack found above.
            EnchantmentHelper.m_44865_(enchantments, fireorb);
        }
    }


}
