/*
 * Sets the fields of the player's slash data to non-default values on the game tick, sends them
 * with SlashDataAccess.syncToClient, then reads the client's copy and compares each value, so a
 * field the sync message drops or mixes up fails an assertion. The values are picked so that
 * neighbouring fields differ where they share a type, e.g. the saved XP pair 7 and 0.25 against
 * the slash XP pair 4 and 0.5.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SavedInventoryData;
import net.jallavex.slashmod.capability.SlashDataAccess;
import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

class SlashDataSyncTest {

    @Test
    void everySavedFieldReachesTheClientThroughTheSyncMessage() {
        Play.game();
        // The writes and the sync run together in one block on the game tick, so the client sees
        // the message only after every field has been set.
        Play.onTick(() -> {
            ISlashData data = Play.data();
            data.setInSlashMode(true);
            SavedInventoryData inventory = new SavedInventoryData();
            inventory.inventory.add(new ItemStack(Items.f_42616_, 12));
            inventory.offhand = new ItemStack(Items.f_42740_);
            data.setSavedInventory(inventory);
            data.setPreviousGameMode(GameType.CREATIVE);
            data.setPreviousLocation(new BlockPos(3, 70, -8), SlashModeManager.SLASH_ARENA_DIMENSION);
            data.setSavedXp(7, 0.25f);
            data.setSlashXp(4, 0.5f);
            data.setSlashEmeralds(42);
            data.setCurrentWave(9);
            data.setWaveTimer(33);
            data.setUpgradeCount(3);
            data.setPendingUpgradeChoices(List.of("cat", "wolf", "bow"));
            data.addUnlockedUpgrade("sword_stone");
            data.setQuestId(5);
            data.setQuestProgress(11);
            data.setHasAttacked(true);
            data.setAwaitingGameOverInput(true);
            // The add methods add to the current counts, so the expected client values (2, 3, 1,
            // 2, 1, 4) equal the amounts added only if these counters start at zero in this game.
            data.addVitalityLevel(2);
            data.addForceLevel(3);
            data.addBetterSwordLevel(1);
            data.addLevelUpCount(2);
            data.addRandomItemCount(1);
            data.addRandomEnchantmentCount(4);
            // This single call is what must carry every field above; nothing else in the test
            // sends data to the client.
            SlashDataAccess.syncToClient(Play.player());
        });

        // Read outside the tick from the client's copy, not from the server's data that was
        // written.
        ISlashData client = Play.clientData();
        assertTrue(client.isInSlashMode());
        // The stack count of 12 and the offhand item check that stack contents arrive, not only an
        // inventory object.
        assertEquals(12, client.getSavedInventory().inventory.get(0).m_41613_());
        assertEquals(Items.f_42740_, client.getSavedInventory().offhand.m_41720_());
        assertEquals(GameType.CREATIVE, client.getPreviousGameMode());
        assertEquals(new BlockPos(3, 70, -8), client.getPreviousLocation());
        assertEquals(SlashModeManager.SLASH_ARENA_DIMENSION, client.getPreviousDimension());
        // The floats are boxed as Float and compared with equals, which works here because 0.25
        // and 0.5 are exact in binary.
        assertEquals(List.of(7, 0.25f, 4, 0.5f), List.of(client.getSavedLevel(), client.getSavedXpProgress(), client.getSlashLevel(), client.getSlashXpProgress()));
        assertEquals(List.of(42, 9, 33, 3, 5, 11), List.of(client.getSlashEmeralds(), client.getCurrentWave(), client.getWaveTimer(),
                client.getUpgradeCount(), client.getQuestId(), client.getQuestProgress()));
        assertEquals(List.of("cat", "wolf", "bow"), client.getPendingUpgradeChoices());
        assertTrue(client.getUnlockedUpgrades().contains("sword_stone"));
        assertTrue(client.hasAttacked() && client.isAwaitingGameOverInput());
        // The order in this list must match the order of the expected values, vitality first and
        // random enchantments last.
        assertEquals(List.of(2, 3, 1, 2, 1, 4), List.of(client.getVitalityLevel(), client.getForceLevel(), client.getBetterSwordLevel(),
                client.getLevelUpCount(), client.getRandomItemCount(), client.getRandomEnchantmentCount()));
    }
}
