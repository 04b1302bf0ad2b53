/*
 * Walks the quest chain in one arena run, in the order set by @Order. The first test reaches wave
 * 3 and then plays a wave without attacking, which completes quests 0 and 1. The second sets quest
 * 3 and kills two creepers with the enchantment the test names Fire Aspect, at level 2. The third
 * sets quest 13 and checks that a new game starts at level 5. Each test leaves the player in the
 * arena for the next.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * Order matters because Play keeps one game for the class, so each test starts where the previous
 * one stopped.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class QuestTest {

    /**
     * Zeroes the wave timer, waits until the wave number is one higher, then waits 0.2 s so that
     * toasts from the wave change are in the returned lines.
     */
    private static List<String> forceNextWave() {
        int wave = Play.data().getCurrentWave();
        List<String> printed = new ArrayList<>();
        Play.onTick(() -> Play.data().setWaveTimer(0));
        Play.waitFor("wave " + (wave + 1), () -> Play.data().getCurrentWave() == wave + 1);
        printed.addAll(Play.run("wait 0.2"));
        return printed;
    }

    @Test
    @Order(1)
    void theHudShowsTheQuestAndReachingWave3ThenAWaveWithoutAttackCompleteThem() {
        Play.enterArena();
        List<String> hud = Play.run("hud");
        assertTrue(hud.containsAll(List.of("  Quest 1 of 14", "  Reach wave 3")), hud.toString());

        // Reaching wave 2 counts 2 toward the reach-wave-3 quest, which is not yet complete.
        forceNextWave();
        assertEquals(0, Play.data().getQuestId());
        assertEquals(2, Play.data().getQuestProgress());
        // Wave 3 completes quest 0; the next wave completes quest 1, since no attack has been
        // made.
        assertTrue(forceNextWave().contains("[toast] Quest completed - Leather Pants unlocked!"));
        assertEquals(1, Play.data().getQuestId());

        assertTrue(forceNextWave().contains("[toast] Quest completed - Shield unlocked!"));
        assertEquals(2, Play.data().getQuestId());
        hud = Play.run("hud");
        assertTrue(hud.containsAll(List.of("  Quest 3 of 14", "  Run")), hud.toString());
    }

    @Test
    @Order(2)
    void aCreeperKilledWithFireAspect2AtTheObjectiveCompletesQuest3() {
        Play.onTick(() -> {
            Play.data().setQuestId(3);
            // Starting from progress 9, the toast is expected only on the second kill.
            Play.data().setQuestProgress(9);
            ItemStack sword = Play.player().m_21205_();
            EnchantmentHelper.m_44865_(Map.of(Enchantments.f_44981_, 2), sword);
        });
        for (int kill = 0; kill < 2; kill++) {
            Creeper creeper = Play.onTick(() -> {
                Creeper spawned = EntityType.f_20558_.m_20615_(Play.player().m_284548_());
                spawned.m_6593_(Component.m_237113_("Lv.1 Creeper"));
                Play.player().m_284548_().m_7967_(spawned);
                return spawned;
            });
            Play.weaken(creeper);
            List<String> printed = Play.run("attack");
            assertEquals(kill == 1, printed.contains("[toast] Quest completed - Cat unlocked!"), printed.toString());
        }
        assertEquals(4, Play.data().getQuestId());
        // Completing quest 3 moves the player to quest 4 with progress back at 0.
        assertEquals(0, Play.data().getQuestProgress());
    }

    @Test
    @Order(3)
    void fromQuest13EachGameStartsFiveLevelsUp() {
        // Quest 13 is set before the death so that Retry starts a new game with this rule in
        // force.
        Play.onTick(() -> Play.data().setQuestId(13));
        DeathTest.dieByAWaveMob();
        Play.run("click Retry");
        Play.waitFor("the new game", () -> !Play.data().isInCountdown() && !Play.waveMobs().isEmpty());
        // The new game starts the player at level 5.
        assertEquals(5, Play.player().f_36078_);
    }
}
