/*
 * Builds a fixed catalogue of permanent upgrades at class load. Each entry pairs a numeric id with
 * a name, a description, a number and a callback. The callback adds one to a single counter in the
 * player's slash data. Six callbacks cover six counters, and getTotalUpgradeLevel sums those same
 * six, so each applied entry raises that total by one. getById finds an entry by id, and
 * unmodifiableList gives out a read-only view of the catalogue.
 */
package net.jallavex.slashmod.game.upgrade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashDataAccess;
import net.minecraft.world.entity.player.Player;

public class MyUpgradesList {
    /**
     * Entries are added in group order, not id order, and ids 1 through 51 each appear exactly
     * once, so lookups must go by id value and never by list index.
     */
    public static final List<PermanentUpgrade> ALL = new ArrayList<>();

    static {
        ALL.add(new PermanentUpgrade(1, "Vitality I", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(3, "Vitality II", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(6, "Vitality III", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(8, "Vitality IV", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(13, "Vitality V", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(14, "Vitality VI", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(15, "Vitality VII", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(17, "Vitality VIII", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(18, "Vitality IX", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));
        ALL.add(new PermanentUpgrade(19, "Vitality X", "+1/2 heart", 25, MyUpgradesList::upgradeVitality));

        ALL.add(new PermanentUpgrade(2, "Force I", "+10% damage", 50, MyUpgradesList::upgradeForce));
        ALL.add(new PermanentUpgrade(4, "Force II", "+10% damage", 50, MyUpgradesList::upgradeForce));
        ALL.add(new PermanentUpgrade(7, "Force III", "+10% damage", 50, MyUpgradesList::upgradeForce));
        ALL.add(new PermanentUpgrade(9, "Force IV", "+10% damage", 50, MyUpgradesList::upgradeForce));
        ALL.add(new PermanentUpgrade(12, "Force V", "+10% damage", 50, MyUpgradesList::upgradeForce));

        ALL.add(new PermanentUpgrade(11, "Better Sword I", "Unlock Stone Sword", 100, MyUpgradesList::upgradeBetterSword));
        ALL.add(new PermanentUpgrade(21, "Better Sword II", "Unlock Iron Sword", 100, MyUpgradesList::upgradeBetterSword));

        ALL.add(new PermanentUpgrade(5, "Level Up I", "Start with one more level", 100,  MyUpgradesList::upgradeLevelUp));
        ALL.add(new PermanentUpgrade(10, "Level Up II", "Start with one more level",100,  MyUpgradesList::upgradeLevelUp));
        ALL.add(new PermanentUpgrade(20, "Level Up III", "Start with one more level", 100,  MyUpgradesList::upgradeLevelUp));

        ALL.add(new PermanentUpgrade(22, "Random Equipment", "Start with one more random equipment", 250,  MyUpgradesList::upgradeRandomItem));
        // Yields ids 24, 26, ..., 34 (i=2 gives 24, i=7 gives 34), taking the even slots after 22.
        for (int i = 2; i <= 7; i++) {
            ALL.add(new PermanentUpgrade(20+ (i*2), "Random Equipment", "Start with one more random equipment", 250,  MyUpgradesList::upgradeRandomItem));
        }

        ALL.add(new PermanentUpgrade(16, "Random Enchantment", "Start with one more random enchantment", 150, MyUpgradesList::upgradeRandomEnchantment));
        // Yields ids 23, 25, ..., 33 (i=2 gives 23, i=7 gives 33), filling the odd slots between
        // the equipment ids above.
        for (int i = 2; i <= 7; i++) {
            ALL.add(new PermanentUpgrade(19+ (i*2), "Random Enchantment", "Start with one more random enchantment", 150, MyUpgradesList::upgradeRandomEnchantment));
        }
        // Continues the enchantment series at 35 through 51, right after the last equipment id 34.
        for (int i = 1; i <= 17; i++) {
            ALL.add(new PermanentUpgrade(34+ i, "Random Enchantment", "Start with one more random enchantment", 150, MyUpgradesList::upgradeRandomEnchantment));
        }
    }

    /**
     * Each callback adds exactly one to its counter, so applying the same entry twice counts
     * twice.
     */
    private static void upgradeVitality(Player player) {
        ISlashData data = SlashDataAccess.get(player);
        data.addVitalityLevel(1);
    }
    private static void upgradeForce(Player player) {
        ISlashData data = SlashDataAccess.get(player);
        data.addForceLevel(1);
    }
    private static void upgradeBetterSword(Player player) {
        ISlashData data = SlashDataAccess.get(player);
        data.addBetterSwordLevel(1);
    }
    private static void upgradeLevelUp(Player player) {
        ISlashData data = SlashDataAccess.get(player);
        data.addLevelUpCount(1);
    }
    private static void upgradeRandomItem(Player player) {
        ISlashData data = SlashDataAccess.get(player);
        data.addRandomItemCount(1);
    }
    private static void upgradeRandomEnchantment(Player player) {
        ISlashData data = SlashDataAccess.get(player);
        data.addRandomEnchantmentCount(1);
    }

    /**
     * Scans the 51 entries in list order and returns null for an id outside 1 to 51, so callers
     * must check the result before use.
     */
    public static PermanentUpgrade getById(int id) {
        for (PermanentUpgrade u : ALL) {
            if (u.getId() == id) return u;
        }
        return null;
    }

    /**
     * Wraps ALL itself rather than a copy, so later additions to ALL show through this view.
     */
    public static List<PermanentUpgrade> unmodifiableList() {
        return Collections.unmodifiableList(ALL);
    }

    /**
     * Example: three vitality, two force and one level-up entry applied give 3 + 2 + 1 = 6.
     */
    public static int getTotalUpgradeLevel(ISlashData data) {
        return data.getVitalityLevel() + data.getForceLevel() + data.getBetterSwordLevel() + data.getLevelUpCount() + data.getRandomItemCount() + data.getRandomEnchantmentCount();
    }
}
