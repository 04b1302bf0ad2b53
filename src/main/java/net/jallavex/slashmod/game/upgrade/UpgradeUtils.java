/*
 * Decides which registered upgrades a server player may be offered right now. It reads the
 * player's quest id from the slash-data capability and checks whether a shield is held. It then
 * streams every registered definition through three filters in order: not already taken, every
 * prerequisite id already taken, and a per-id gate. The survivors are collected into a new list,
 * and neither input is changed.
 */
package net.jallavex.slashmod.game.upgrade;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class UpgradeUtils {
    public static List<UpgradeDefinition> getAvailableUpgrades(ServerPlayer player, Set<String> alreadyTaken) {

        // Falls back to quest 0 when the player has no slash-data capability, which hides every
        // quest-gated upgrade.
        int questId = player.getCapability(SlashDataCapability.SLASH_DATA).map(ISlashData::getQuestId).orElse(0);
        // Checks the main hand and the first offhand slot, and a shield in either hides
        // dash_slash_1 below.
        boolean hasShieldInMainOrOffhand = player.m_21205_().m_41720_() == Items.f_42740_ || player.m_150109_().f_35976_.get(0).m_41720_() == Items.f_42740_;


        // An upgrade with no prerequisites passes the second filter, since containsAll of an empty
        // list is true.
        return UpgradeRegistry.ALL.values().stream()
                .filter(u -> !alreadyTaken.contains(u.id)) // Pas déjà acheté
                .filter(u -> alreadyTaken.containsAll(u.prerequisites)) // Prérequis OK
                .filter(u -> {
                    // --- On va appliquer ici la condition du "Switch" ---
                    return switch (u.id) {
                        // Each quest gate is a lower bound. With quest 5, leather_leggings through
                        // bow are offered, but leather_helmet needs 6. Quest 13 unlocks nothing
                        // new here, and snowman waits for 14.
                        case "leather_leggings" -> questId >= 1;
                        // Also hidden once the level the helper reports for the dash-slash
                        // enchantment on the player is above zero, so shield and dash slash each
                        // block the other.
                        case "shield" -> questId >= 2 && EnchantmentHelper.m_44836_(ModEnchantments.DASH_SLASH.get(), player) == 0;
                        case "leather_boots" -> questId >= 3;
                        case "cat" -> questId >= 4;
                        case "bow" -> questId >= 5;
                        case "leather_helmet" -> questId >= 6;
                        case "medicine_1", "wise_1" -> questId >= 7;
                        case "wolf" -> questId >= 8;
                        case "leather_chestplate" -> questId >= 9;
                        case "whip" -> questId >= 10;
                        case "fire_orb" -> questId >= 11;
                        case "grude_rod" -> questId >= 12;
                        case "snowman" -> questId >= 14;
                        case "dash_slash_1" -> !hasShieldInMainOrOffhand;
                        // Offered at or below three quarters of max health: with a max of 20 it
                        // shows at 15 health but not at 16.
                        case "heal_25" -> player.m_21223_() <= 0.75 * player.m_21233_();
                        // All sixteen slot and tier ids in this group share one cap. They drop out
                        // once the level the helper reports for the referenced enchantment reaches
                        // 10.
                        case "boots_blast_protection_1",
                             "boots_blast_protection_2",
                             "boots_blast_protection_3",
                             "boots_blast_protection_4",
                             "pants_blast_protection_1",
                             "pants_blast_protection_2",
                             "pants_blast_protection_3",
                             "pants_blast_protection_4",
                             "helmet_blast_protection_1",
                             "helmet_blast_protection_2",
                             "helmet_blast_protection_3",
                             "helmet_blast_protection_4",
                             "chestplate_blast_protection_1",
                             "chestplate_blast_protection_2",
                             "chestplate_blast_protection_3",
                             "chestplate_blast_protection_4"  -> EnchantmentHelper.m_44836_(Enchantments.f_44968_, player) < 10;
                        // Same cap of 10 as the group above, checked against this group's own
                        // enchantment.
                        case "boots_projectile_protection_1",
                             "boots_projectile_protection_2",
                             "boots_projectile_protection_3",
                             "boots_projectile_protection_4",
                             "pants_projectile_protection_1",
                             "pants_projectile_protection_2",
                             "pants_projectile_protection_3",
                             "pants_projectile_protection_4",
                             "helmet_projectile_protection_1",
                             "helmet_projectile_protection_2",
                             "helmet_projectile_protection_3",
                             "helmet_projectile_protection_4",
                             "chestplate_projectile_protection_1",
                             "chestplate_projectile_protection_2",
                             "chestplate_projectile_protection_3",
                             "chestplate_projectile_protection_4"  -> EnchantmentHelper.m_44836_(Enchantments.f_44969_, player) < 10;
                        case "boots_fire_protection_1",
                             "boots_fire_protection_2",
                             "boots_fire_protection_3",
                             "boots_fire_protection_4",
                             "pants_fire_protection_1",
                             "pants_fire_protection_2",
                             "pants_fire_protection_3",
                             "pants_fire_protection_4",
                             "helmet_fire_protection_1",
                             "helmet_fire_protection_2",
                             "helmet_fire_protection_3",
                             "helmet_fire_protection_4",
                             "chestplate_fire_protection_1",
                             "chestplate_fire_protection_2",
                             "chestplate_fire_protection_3",
                             "chestplate_fire_protection_4"  -> EnchantmentHelper.m_44836_(Enchantments.f_44966_, player) < 10;
                        // Same pattern with a higher cap of 20, so these stay on offer longer than
                        // the other protection groups.
                        case "boots_protection_1",
                             "boots_protection_2",
                             "boots_protection_3",
                             "boots_protection_4",
                             "pants_protection_1",
                             "pants_protection_2",
                             "pants_protection_3",
                             "pants_protection_4",
                             "helmet_protection_1",
                             "helmet_protection_2",
                             "helmet_protection_3",
                             "helmet_protection_4",
                             "chestplate_protection_1",
                             "chestplate_protection_2",
                             "chestplate_protection_3",
                             "chestplate_protection_4"  -> EnchantmentHelper.m_44836_(Enchantments.f_44965_, player) < 20;
                        // Any id not listed here passes this gate and depends only on the first
                        // two filters.
                        default -> true;
                    };
                })
                .collect(Collectors.toList());

    }

}
