/*
 * Opens the pause screen in the arena and checks that the wave timer stays still while the screen
 * is open and counts down again once it is closed.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.client.gui.screens.PauseScreen;

class PauseTest {

    @Test
    void theWaveTimerStandsStillWhileThePauseScreenIsOpen() {
        Play.enterArena();
        Play.run("esc", "wait 0.2");
        assertInstanceOf(PauseScreen.class, Play.screen());
        assertTrue(SlashModeManager.isPlayerPaused(Play.player().m_20148_()));
        int timer = Play.data().getWaveTimer();
        Play.run("wait 2.2");
        // 2.2 s with the pause screen open must leave the timer exactly at the value read before.
        assertEquals(timer, Play.data().getWaveTimer());

        Play.run("esc", "wait 2.2");
        assertFalse(SlashModeManager.isPlayerPaused(Play.player().m_20148_()));
        // The failure message shows both timer values if the timer did not drop by at least 2.
        assertTrue(Play.data().getWaveTimer() <= timer - 2, Play.data().getWaveTimer() + " after " + timer);
    }
}
