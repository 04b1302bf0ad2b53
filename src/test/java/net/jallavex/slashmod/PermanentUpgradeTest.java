package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.capability.SlashDataAccess;
import net.jallavex.slashmod.client.gui.PermanentUpgradeScreen;
import net.jallavex.slashmod.game.WaveManager;

class PermanentUpgradeTest {

    @Test
    void buyTakesTheCostAndTheLevelCountsFromTheNextWaveOne() {
        Play.enterArena();
        DeathTest.dieByAWaveMob();
        Play.run("click Permanent Upgrades");
        assertInstanceOf(PermanentUpgradeScreen.class, Play.screen());
        List<String> screen = Play.run("screen");
        // Buy is disabled because the balance earned in one short run is below 25.
        assertTrue(screen.containsAll(List.of("  Vitality I", "  +1/2 heart", "  Emeralds: " + Play.data().getSlashEmeralds(), "  [Buy (25♦)] (disabled)")), screen.toString());

        Play.onTick(() -> {
            Play.data().setSlashEmeralds(30);
            // The client must receive the balance of 30 before the Buy button can be clicked.
            SlashDataAccess.syncToClient(Play.player());
        });
        Play.run("click Buy (25♦)");
        assertEquals(5, Play.data().getSlashEmeralds());
        assertEquals(1, Play.data().getVitalityLevel());
        screen = Play.run("screen");
        assertTrue(screen.containsAll(List.of("  Force I", "  Emeralds: 5", "  [Buy (50♦)] (disabled)")), screen.toString());

        Play.run("click Close");
        Play.waitFor("the new game", () -> !Play.data().isInCountdown() && WaveManager.remainingEnemies(Play.player().m_20148_()) > 0);
        // 21 is the default 20 plus the half heart of Vitality I; it applies once the new game
        // started by Close is under way.
        assertEquals(21, Play.player().m_21233_());
    }
}
