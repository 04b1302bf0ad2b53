/*
 * Takes the shield and the first Survivor level, lets a killer hit for 10, and checks that the
 * player lives with 1 health, loses the enchantment and sees no game-over screen; a second blow of
 * 100 then opens SlashGameOverScreen.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.client.SlashGameOverScreen;
import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

class SurvivorTest {

    @Test
    void survivorSavesOncePerLevelThenTheGameEnds() {
        Play.enterArena();
        Play.choose("shield");
        Play.choose("survivor_1");
        DeathTest.bringAKiller();
        List<String> printed = Play.run("hurt 10");
        assertTrue(printed.contains("[chat] Survivor enchantment saved your life!"), printed.toString());
        assertEquals(1, Play.player().m_21223_(), 0.01f);
        // Level 0 on the m_21206_ stack shows the enchantment was used up by the first save.
        assertEquals(0, EnchantmentHelper.m_44843_(ModEnchantments.SURVIVOR.get(), Play.player().m_21206_()));
        assertFalse(Play.screen() instanceof SlashGameOverScreen);

        Play.onTick(() -> Play.player().f_19802_ = 0);
        DeathTest.bringAKiller();
        // With Survivor gone nothing saves the player this time, so the game must end.
        Play.run("hurt 100");
        assertInstanceOf(SlashGameOverScreen.class, Play.screen());
    }
}
