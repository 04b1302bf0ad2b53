/*
 * Checks the wave loop: the first wave has four mobs with level names, killing them all pays 1
 * emerald a mob and 3 an elite, the XP is picked up and wave 2 starts with four enemies. The HUD
 * must show the pay, the wave and a countdown. Setting the wave timer to 0 then forces wave 3 with
 * eight enemies remaining. A listener records each thread on which an entity joins a level, to
 * check that all waves spawn on the tick thread.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.game.WaveManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

class WavesTest {

    @Test
    void killsPayAndTheLastKillOrTheTimerStartsTheNextWave() {
        Set<Thread> spawners = ConcurrentHashMap.newKeySet();
        // The listener is added on the tick and never removed, so it records every later join in
        // this run.
        Play.onTick(() -> MinecraftForge.EVENT_BUS.addListener(EntityJoinLevelEvent.class, event -> spawners.add(Thread.currentThread())));
        Play.enterArena();
        List<Mob> wave = Play.waveMobs();
        assertEquals(4, wave.size());
        // Each name is a formatting code, Lv. and a number, an optional Elite and one or two
        // capitalised words, e.g. §eLv.5 Elite Zombie.
        assertTrue(wave.stream().allMatch(mob -> mob.m_7755_().getString().matches("§.Lv\\.\\d+ (Elite )?[A-Z][a-z]+( [A-Z][a-z]+)?")),
                wave.stream().map(mob -> mob.m_7755_().getString()).toList().toString());
        Play.onTick(() -> wave.get(0).m_6593_(Component.m_237113_("§eLv.5 Elite Zombie")));
        // After the rename at least one mob is an elite, e.g. one elite and three plain mobs pay 3
        // + 1 + 1 + 1 = 6.
        int pay = wave.stream().mapToInt(mob -> mob.m_7755_().getString().contains("Elite") ? 3 : 1).sum();

        Play.killWave();
        Play.run("wait 0.3");

        assertEquals(pay, Play.data().getSlashEmeralds(), "1 a kill, 3 an elite");
        assertTrue(Play.player().f_36079_ > 0, "the XP of the kills is picked up");
        assertEquals(2, Play.data().getCurrentWave());
        assertEquals(4, WaveManager.remainingEnemies(Play.player().m_20148_()));

        List<String> hud = Play.run("hud");
        assertTrue(hud.contains("  x" + pay) && hud.contains("  Wave 2") && hud.contains("  4 enemies remaining")
                && hud.stream().anyMatch(line -> line.startsWith("  Next wave in ")), hud.toString());

        Play.run("esc");
        // Zeroing the timer starts the next wave without any kills.
        Play.onTick(() -> Play.data().setWaveTimer(0));
        Play.waitFor("the forced wave", () -> Play.data().getCurrentWave() == 3);
        assertEquals(8, WaveManager.remainingEnemies(Play.player().m_20148_()));
        // Every recorded thread must be the one onTick runs on, so the set holds only that thread.
        assertEquals(Set.of(Play.onTick(Thread::currentThread)), spawners, "waves start on the game's tick thread");
    }
}
