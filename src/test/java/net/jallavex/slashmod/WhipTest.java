/*
 * Takes the whip, leaves the first wave mob as the only one, puts it 6 in front of the player and
 * uses the whip; m_20270_ to the player must then be under 0.5.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.game.ModItems;
import net.minecraft.world.entity.Mob;

class WhipTest {

    @Test
    void theWhipPullsWhatItPointsAt() {
        Play.enterArena();
        Play.choose("whip");
        Play.hold(ModItems.WHIP.get());
        Mob mob = Play.waveMobs().get(0);
        Play.alone(List.of(mob));
        Play.inFront(mob, 6);

        Play.run("use");
        assertTrue(mob.m_20270_(Play.player()) < 0.5, "pulled onto the player");
    }
}
