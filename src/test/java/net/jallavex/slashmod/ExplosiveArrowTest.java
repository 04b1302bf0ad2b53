/*
 * Takes the bow and the explosive arrow upgrade and keeps one mob 6 blocks ahead at shot height.
 * After shooting, a sound line containing explode must be printed, and the mob must have lost
 * health or died.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Items;

class ExplosiveArrowTest {

    @Test
    void anExplosiveArrowExplodesWhereItLands() {
        Play.enterArena();
        Play.choose("bow");
        Play.choose("explosive_arrow_1");
        Play.hold(Items.f_42411_);
        Mob mob = Play.waveMobs().get(0);
        Play.alone(List.of(mob));
        Play.inFront(mob, 6);
        Play.onTick(() -> mob.m_6034_(mob.m_20185_(), Play.player().m_20186_() + 1, mob.m_20189_())); // at the height of the shot, short mobs too
        float health = mob.m_21223_();

        // The extra half second gives the arrow time to fly the 6 blocks and land.
        List<String> printed = Play.run("use 20", "wait 0.5");
        assertTrue(printed.stream().anyMatch(line -> line.startsWith("[sound]") && line.contains("explode")), printed.toString());
        // Either outcome passes, because the blast may kill the mob outright.
        assertTrue(mob.m_21223_() < health || !mob.m_6084_());
    }
}
