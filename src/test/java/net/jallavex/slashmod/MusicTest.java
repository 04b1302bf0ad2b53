/*
 * Checks that entering the arena starts the pigstep disc track and that the game's own music does
 * not start during 15 s there. After stop, the track must be reported stopped and the game's music
 * must return.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MusicTest {

    @Test
    void pigstepPlaysInTheArenaAndStopsOutside() {
        List<String> printed = Play.enterArena();
        assertTrue(printed.contains("[music] started minecraft:music_disc.pigstep"), printed.toString());
        printed = Play.run("wait 15");
        assertFalse(printed.contains("[music] started minecraft:music.game"), "pigstep plays alone in the arena: " + printed);
        printed = Play.run("/slash stop", "wait 0.2");
        assertTrue(printed.contains("[music] stopped minecraft:music_disc.pigstep"), printed.toString());
        printed = new ArrayList<>();
        // Polls in half-second steps, at most 40 times (20 s), and stops as soon as the game music
        // line has been printed.
        for (int i = 0; i < 40 && !printed.contains("[music] started minecraft:music.game"); i++) printed.addAll(Play.run("wait 0.5"));
        assertTrue(printed.contains("[music] started minecraft:music.game"), "the game's own music comes back: " + printed);
    }
}
