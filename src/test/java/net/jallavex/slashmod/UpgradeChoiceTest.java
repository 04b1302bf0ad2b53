/*
 * Walks through choosing upgrades: a level-up with three pending choices opens
 * UpgradeChoiceScreen, and clicking one applies it and counts one upgrade. Packets sent straight
 * to the server are then checked: an upgrade that is not on offer and a take_all with 99 emeralds
 * both change nothing. With exactly 100 emeralds the Take all button applies all three offers,
 * spends the 100, counts one more upgrade and clears the pending list.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.client.UpgradeChoiceScreen;
import net.jallavex.slashmod.network.ModNetwork;
import net.jallavex.slashmod.network.SlashDataSync;
import net.jallavex.slashmod.network.UpgradeChoicePacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

class UpgradeChoiceTest {

    @Test
    void aNewLevelOffersThreeUpgradesAndTakeAllTakesThemFor100() {
        Play.enterArena();
        // The choices are set before the XP so the screen and the clicks below work on known ids.
        Play.onTick(() -> Play.data().setPendingUpgradeChoices(List.of("sword_stone", "sharpness_1", "dash_slash_1")));
        Play.run("xp 7");
        assertInstanceOf(UpgradeChoiceScreen.class, Play.screen());
        List<String> screen = Play.run("screen");
        // One [Choose] button for each of the three pending choices.
        assertEquals(3, screen.stream().filter(line -> line.equals("  [Choose]")).count(), screen.toString());
        assertTrue(screen.contains("  [Stone Sword]"), screen.toString());

        // Buttons are counted from 1, so this picks sword_stone, the first choice, which puts the
        // stone sword in slot 0.
        Play.run("click Choose 1");
        assertNull(Play.screen());
        ItemStack sword = Play.player().m_150109_().f_35974_.get(0);
        assertEquals(Items.f_42425_, sword.m_41720_());
        assertEquals(1, Play.data().getUpgradeCount());
        assertTrue(Play.data().getUnlockedUpgrades().contains("sword_stone"));

        // sword_iron is not in any pending list at this point, so the server has to ignore this
        // packet.
        Play.onTick(() -> ModNetwork.sendToServer(new UpgradeChoicePacket("sword_iron")));
        // The offers are set here, but 99 emeralds is one short of the take_all price, so this
        // must be refused too.
        Play.onTick(() -> {
            Play.data().setSlashEmeralds(99);
            Play.data().setPendingUpgradeChoices(List.of("sharpness_1", "sword_iron", "knockback_1"));
            ModNetwork.sendToServer(new UpgradeChoicePacket("take_all"));
        });
        // The stone sword, the count of 1 and the 99 emeralds all show that neither packet had an
        // effect.
        assertEquals(Items.f_42425_, Play.player().m_150109_().f_35974_.get(0).m_41720_(), "nothing not offered, no take all under 100");
        assertEquals(1, Play.data().getUpgradeCount());
        assertEquals(99, Play.data().getSlashEmeralds());

        // Exactly 100 tests the lower bound of the price; syncTo sends the new balance and offers
        // to the client so the screen shows the Take all button.
        Play.onTick(() -> {
            Play.data().setSlashEmeralds(100);
            Play.data().setPendingUpgradeChoices(List.of("sharpness_1", "sword_iron", "knockback_1"));
            SlashDataSync.syncTo(Play.player());
        });
        Play.run("xp 9", "click Take all (100)");
        sword = Play.player().m_150109_().f_35974_.get(0);
        // Taking all replaces the stone sword with the offered sword and puts both offered
        // enchantments on it at level 1.
        assertEquals(Items.f_42383_, sword.m_41720_());
        assertEquals(1, sword.getEnchantmentLevel(Enchantments.f_44977_));
        assertEquals(1, sword.getEnchantmentLevel(Enchantments.f_44980_));
        // 100 - 100 = 0: the whole price is spent.
        assertEquals(0, Play.data().getSlashEmeralds());
        // Take all adds one to the upgrade count, not three.
        assertEquals(2, Play.data().getUpgradeCount());
        assertTrue(Play.data().getPendingUpgradeChoices().isEmpty());
    }
}
