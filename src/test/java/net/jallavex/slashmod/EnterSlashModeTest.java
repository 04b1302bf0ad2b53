/*
 * Presses F4 from outside the arena and checks what entry saves and what it resets. The player
 * first gets a stack of 7, creative mode and level 3. Once wave 1 has enemies, those values must
 * be in the saved data. The live player must be in survival at level 0 in the arena dimension,
 * with one item in slot 0 and every other slot empty.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.game.SlashModeManager;
import net.jallavex.slashmod.game.WaveManager;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

class EnterSlashModeTest {

    @Test
    void f4SavesThePlayersStateAndStartsWaveOneInTheArena() {
        ServerPlayer player = Play.player();
        Play.onTick(() -> {
            player.m_150109_().m_36054_(new ItemStack(Items.f_42616_, 7));
            player.m_143403_(GameType.CREATIVE);
            player.f_36078_ = 3;
        });

        // The key press alone starts the mode; waitFor polls until WaveManager counts enemies for
        // this player.
        Play.run("key F4");
        Play.waitFor("wave 1", () -> WaveManager.remainingEnemies(player.m_20148_()) > 0);
        // The take after this wait holds every line printed since F4, including the countdown
        // titles checked below.
        List<String> printed = Play.run("wait 0.2");

        ISlashData data = Play.data();
        assertTrue(data.isInSlashMode());
        assertEquals(GameType.CREATIVE, data.getPreviousGameMode());
        assertEquals(3, data.getSavedLevel());
        assertEquals(7, data.getSavedInventory().inventory.get(0).m_41613_());
        assertEquals(GameType.SURVIVAL, player.f_8941_.m_9290_());
        assertEquals(SlashModeManager.SLASH_ARENA_DIMENSION, player.m_9236_().m_46472_());
        assertFalse(player.m_9236_().m_8055_(new BlockPos(0, 64, 0)).m_60795_(), "the arena floor");
        assertEquals(0, player.f_36078_);
        List<ItemStack> items = player.m_150109_().f_35974_;
        assertEquals(Items.f_42420_, items.get(0).m_41720_());
        assertTrue(items.stream().skip(1).allMatch(ItemStack::m_41619_));
        // The titles must appear in the order 3, then 2 and 1 after it, then Wave 1 after 1; a
        // missing title gives indexOf -1, which fails these comparisons.
        int three = printed.indexOf("[title] 3");
        assertTrue(three >= 0 && printed.indexOf("[title] 2") > three && printed.indexOf("[title] 1") > three
                && printed.indexOf("[title] Wave 1") > printed.indexOf("[title] 1"), printed.toString());
        // Wave 1 spawns four mobs for this player.
        assertEquals(4, Play.waveMobs().size());
    }
}
