/*
 * Plays three deaths in one run to check the game-over screen and its Retry, Revive and Escape
 * paths. Each death comes from a wave mob that bringAKiller places beside the player after
 * lowering the player's health, so hurt 10 is fatal. The stack of 9 put in slot 0 before entering
 * is read back after the final Escape, showing that quitting gives back the inventory saved at
 * entry and that the wave count reads 1 again.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.client.SlashGameOverScreen;
import net.jallavex.slashmod.game.WaveManager;
import net.jallavex.slashmod.network.SlashDataSync;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

class DeathTest {

    /** Brings the first mob of the wave (not a creeper if it can) next to the player, whose health drops to 3: the next `hurt 10` kills. */
    static Mob bringAKiller() {
        List<Mob> wave = Play.waveMobs();
        // A mob that is not a creeper is preferred; if every mob in the wave is a creeper, the
        // first one is used anyway.
        Mob mob = wave.stream().filter(m -> !(m instanceof Creeper)).findFirst().orElse(wave.get(0));
        Play.nextTo(mob);
        // Health is set on the tick thread so that the caller's hurt 10 is fatal.
        Play.onTick(() -> Play.player().m_21153_(3));
        return mob;
    }

    static void dieByAWaveMob() {
        bringAKiller();
        Play.run("hurt 10");
    }

    @Test
    void aDeadlyHitEndsTheGameAndTheGameOverButtonsAct() {
        ServerPlayer player = Play.player();
        // The stack goes in before entering so that the last checks can show the saved inventory
        // returns.
        Play.onTick(() -> player.m_150109_().m_36054_(new ItemStack(Items.f_42616_, 9)));
        Play.enterArena();

        // The name is captured before the death because the arena is cleared afterwards; §
        // formatting codes are stripped because the screen lines are compared as plain text.
        String killer = bringAKiller().m_7755_().getString().replaceAll("§.", "");
        Play.run("hurt 10");
        assertInstanceOf(SlashGameOverScreen.class, Play.screen());
        // The player is still alive: the deadly hit opens the game-over screen instead.
        assertTrue(player.m_6084_());
        assertTrue(Play.data().isAwaitingGameOverInput());
        List<String> screen = Play.run("screen");
        assertTrue(screen.containsAll(List.of("  Slain by: " + killer, "  Wave reached: 1", "  Slash Level: 0",
                "  [Retry]", "  [Permanent Upgrades]", "  [Quit]")), screen.toString());
        // At this point the balance has not been raised to 500, and the Revive button is not
        // listed.
        assertFalse(screen.contains("  [Revive (500)]"));
        assertTrue(Play.waveMobs().isEmpty(), "the arena is cleared");

        Play.run("click Retry");
        // Retry ends only when the countdown is over and the new wave has enemies; waitFor gives
        // up after 10 s.
        Play.waitFor("the new wave 1", () -> !Play.data().isInCountdown() && WaveManager.remainingEnemies(player.m_20148_()) > 0);
        assertFalse(Play.data().isAwaitingGameOverInput());
        assertEquals(1, Play.data().getCurrentWave());
        assertEquals(Items.f_42420_, player.m_150109_().f_35974_.get(0).m_41720_());

        Play.onTick(() -> {
            Play.data().setSlashEmeralds(500);
            // The client needs the new balance of 500 before the screen can offer the Revive
            // button clicked below.
            SlashDataSync.syncTo(player);
        });
        dieByAWaveMob();
        int emeralds = Play.data().getSlashEmeralds();
        Play.run("click Revive (500)");
        assertNull(Play.screen());
        // Revive takes exactly 500, keeps Slash Mode on and restores health to its maximum.
        assertEquals(emeralds - 500, Play.data().getSlashEmeralds());
        assertTrue(Play.data().isInSlashMode());
        assertEquals(player.m_21233_(), player.m_21223_());

        // A wave timer of 0 starts wave 2 at once instead of waiting it out.
        Play.onTick(() -> Play.data().setWaveTimer(0));
        Play.waitFor("wave 2", () -> !Play.waveMobs().isEmpty());
        dieByAWaveMob();
        // Escape on the game-over screen quits the mode and returns the player to Level.f_46428_.
        Play.run("esc");
        assertFalse(Play.data().isInSlashMode());
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
        assertEquals(9, player.m_150109_().f_35974_.get(0).m_41613_());
        assertEquals(1, Play.data().getCurrentWave());
    }
}
