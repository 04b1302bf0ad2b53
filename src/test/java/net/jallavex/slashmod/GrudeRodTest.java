/*
 * Takes the grude rod with sparks level 2 and lines up the wave's monsters in front of the player
 * at 2, 3, 4 and more blocks. It uses the rod once, then counts the mobs that lost health.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.game.ModItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

class GrudeRodTest {

    @Test
    void theGrudeRodShocksAChainAsLongAsItsSparksLevel() {
        Play.enterArena();
        Play.choose("grude_rod");
        Play.choose("sparks_2");
        Play.hold(ModItems.GRUDE_ROD.get());
        // Only Monster mobs are kept; alone moves the others 30 blocks away.
        List<Mob> wave = Play.waveMobs().stream().filter(mob -> mob instanceof Monster).toList();
        Play.alone(wave);
        for (int i = 0; i < wave.size(); i++) Play.inFront(wave.get(i), 2 + i);
        List<Float> before = wave.stream().map(LivingEntity::m_21223_).toList();

        Play.run("use 3");
        long shocked = IntStream.range(0, wave.size()).filter(i -> wave.get(i).m_21223_() < before.get(i)).count();
        // With sparks level 2, exactly two mobs of the line are hit.
        assertEquals(2, shocked);
        // The damage is checked only on the first entry, placed at 2 blocks.
        assertEquals(before.get(0) - 2.5f, wave.get(0).m_21223_(), 0.01f, "2 * 1.5 - 0.5, times the mod's multiplier 1");
    }
}
