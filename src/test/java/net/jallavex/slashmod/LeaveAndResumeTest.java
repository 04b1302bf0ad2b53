/*
 * Checks that /slash stop pauses a run and restores the player's state outside the arena, and that
 * a later start resumes the same run. Before entering, the player gets a stack of 5, adventure
 * mode and level 4 and moves. Stop must give back the position within a block, the mode, the level
 * and slot 0. The second start must give back the arena kit, the emeralds, the Slash XP and wave 1
 * with three enemies left.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.game.WaveManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

class LeaveAndResumeTest {

    @Test
    void stopGivesThePlayerBackAndStartResumesTheSameWave() {
        ServerPlayer player = Play.player();
        Play.onTick(() -> {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42616_, 5));
            player.m_143403_(GameType.ADVENTURE);
            player.f_36078_ = 4;
        });
        // The move makes the saved position differ from the spawn point.
        Play.run("move 3 -2");
        double x = player.m_20185_(), z = player.m_20189_();
        Play.enterArena();
        Play.weaken(Play.waveMobs().get(0));
        // Killing the weakened mob earns emeralds, and xp 3 adds experience that must come back on
        // resume.
        Play.run("attack", "xp 3");
        int emeralds = Play.data().getSlashEmeralds();
        assertTrue(emeralds > 0);

        // Stop outside the arena would print Not in Slash Mode instead, as LoadTest shows; here
        // the pause message is expected.
        List<String> printed = Play.run("/slash stop");
        assertTrue(printed.contains("[chat] Slash Mode paused"));
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
        assertEquals(x, player.m_20185_(), 1.0);
        assertEquals(z, player.m_20189_(), 1.0);
        assertEquals(GameType.ADVENTURE, player.f_8941_.m_9290_());
        assertEquals(4, player.f_36078_);
        assertEquals(Items.f_42616_, player.m_150109_().f_35974_.get(0).m_41720_());

        printed = Play.enterArena();
        assertTrue(printed.contains("[chat] Resuming Slash Mode..."));
        assertTrue(printed.contains("[title] Wave 1"));
        assertEquals(Items.f_42420_, player.m_150109_().f_35974_.get(0).m_41720_());
        assertEquals(emeralds, Play.data().getSlashEmeralds());
        assertTrue(player.f_36080_ > 0 || player.f_36078_ > 0, "the Slash XP is back");
        // Wave 1 spawns four mobs and one was killed before stop, leaving three.
        assertEquals(3, WaveManager.remainingEnemies(player.m_20148_()));
        assertEquals(1, Play.data().getCurrentWave());
    }
}
