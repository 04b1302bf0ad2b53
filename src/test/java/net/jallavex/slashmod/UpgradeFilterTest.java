/*
 * Checks which upgrades getAvailableUpgrades offers in different states: ids already taken drop
 * out and sharpness_2 appears only once sharpness_1 is taken, irongolem stays hidden while a
 * prerequisite is missing, leather_leggings and shield appear only under the right quest id,
 * taking dash slash or holding the item in the offhand slot hides the other, and heal_25 is
 * offered only below three quarters of max health. Each check goes through offered, which asks for
 * the ids on the game tick with the given taken set.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.jallavex.slashmod.game.upgrade.UpgradeUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

class UpgradeFilterTest {

    /**
     * Set.of throws on a repeated id, so each taken id must be passed once; no ids means nothing
     * taken.
     */
    private static List<String> offered(String... taken) {
        return Play.onTick(() -> UpgradeUtils.getAvailableUpgrades(Play.player(), Set.of(taken)).stream().map(u -> u.id).toList());
    }

    @Test
    void takenOnesGoAndPrerequisitesOpenTheNext() {
        Play.enterArena();
        List<String> offered = offered();
        assertTrue(offered.contains("sharpness_1") && !offered.contains("sharpness_2"));
        offered = offered("sharpness_1");
        assertTrue(!offered.contains("sharpness_1") && offered.contains("sharpness_2"));
        // The four iron armour pieces are not all that irongolem needs, so it must still be
        // hidden.
        assertFalse(offered("iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots").contains("irongolem"), "one prerequisite short");
    }

    @Test
    void questsUnlockTheirUpgrades() {
        Play.enterArena();
        // Quest 0 unlocks neither upgrade; quest 2 unlocks both but not leather_boots.
        Play.onTick(() -> Play.data().setQuestId(0));
        assertFalse(offered().contains("leather_leggings"));
        assertFalse(offered().contains("shield"));
        Play.onTick(() -> Play.data().setQuestId(2));
        assertTrue(offered().containsAll(List.of("leather_leggings", "shield")));
        assertFalse(offered().contains("leather_boots"));
    }

    @Test
    void theShieldAndDashSlashExcludeEachOther() {
        Play.enterArena();
        Play.onTick(() -> Play.data().setQuestId(2));
        assertTrue(offered().containsAll(List.of("shield", "dash_slash_1")));
        // Dash Slash level 1 on the m_21205_ stack is enough to hide the shield.
        Play.onTick(() -> EnchantmentHelper.m_44865_(Map.of(ModEnchantments.DASH_SLASH.get(), 1), Play.player().m_21205_()));
        assertFalse(offered().contains("shield"));
        Play.onTick(() -> {
            // The empty map takes the enchantment off again, so the last check sees only the item
            // placed in slot 0 of f_35976_.
            EnchantmentHelper.m_44865_(Map.of(), Play.player().m_21205_());
            Play.player().m_150109_().f_35976_.set(0, new ItemStack(Items.f_42740_));
        });
        assertFalse(offered().contains("dash_slash_1"));
    }

    @Test
    void healIsOfferedOnlyBelowThreeQuarters() {
        Play.enterArena();
        // At the full value of m_21233_ heal_25 is hidden; at 0.7 of it, under the three quarter
        // mark, it must appear.
        Play.onTick(() -> Play.player().m_21153_(Play.player().m_21233_()));
        assertFalse(offered().contains("heal_25"));
        Play.onTick(() -> Play.player().m_21153_(Play.player().m_21233_() * 0.7f));
        assertTrue(offered().contains("heal_25"));
    }
}
