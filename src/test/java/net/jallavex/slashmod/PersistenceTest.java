/*
 * Checks that Slash data survives a relog in the arena and a death outside it. After the relog, a
 * new player object still has Slash Mode on and the same emeralds on server and client, and the
 * countdown restarts. After stop and a fatal hit, the respawned player keeps the emeralds, quest
 * id, vitality level and unlocked upgrade set on the server.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

class PersistenceTest {

    @Test
    void slashDataOutliveARelogAndARespawnAndReachTheClient() {
        Play.enterArena();
        Play.weaken(Play.waveMobs().get(0));
        Play.run("attack");
        int emeralds = Play.data().getSlashEmeralds();
        assertTrue(emeralds > 0);

        ServerPlayer before = Play.player();
        // The 1.2 s wait lets the new player reach the countdown, whose first title is checked
        // below.
        List<String> printed = Play.run("relog", "wait 1.2");
        assertNotSame(before, Play.player());
        assertTrue(Play.data().isInSlashMode());
        assertEquals(emeralds, Play.data().getSlashEmeralds());
        assertEquals(emeralds, Play.clientData().getSlashEmeralds());
        assertTrue(Play.clientData().isInSlashMode());
        assertTrue(printed.contains("[title] 3"), printed.toString());

        // 3.5 s covers the rest of the countdown before stop is sent.
        Play.run("wait 3.5", "/slash stop");
        Play.onTick(() -> {
            Play.data().setQuestId(5);
            Play.data().addVitalityLevel(2);
            Play.data().addUnlockedUpgrade("sword_stone");
        });
        before = Play.player();
        // A 100-point hit outside the arena is a real death, so the player object is replaced on
        // respawn.
        Play.onTick(() -> Play.player().m_6469_(Play.player().m_269291_().m_269425_(), 100));
        assertNotSame(before, Play.player(), "respawned");
        // The respawn leaves Slash Mode off, as stop set it.
        assertFalse(Play.data().isInSlashMode());
        assertEquals(emeralds, Play.data().getSlashEmeralds());
        assertEquals(emeralds, Play.clientData().getSlashEmeralds());
        assertEquals(5, Play.data().getQuestId());
        assertEquals(2, Play.data().getVitalityLevel());
        assertTrue(Play.data().getUnlockedUpgrades().contains("sword_stone"));
    }
}
