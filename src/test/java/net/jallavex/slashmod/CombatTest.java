/*
 * Checks the dash slash upgrade, then the cursed trail enchantment. A use hurts a mob placed 1.5
 * blocks ahead and puts the held item on cooldown. A second use during the cooldown does nothing.
 * Standing still on the trail adds no quest progress.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

class CombatTest {

    @Test
    void dashSlashHurtsWhatIsInFrontThenCoolsDown() {
        Play.enterArena();
        ServerPlayer player = Play.player();
        Play.choose("dash_slash_1");
        Mob mob = Play.waveMobs().get(0);
        Play.inFront(mob, 1.5);
        float health = mob.m_21223_();

        Play.run("use");
        // The expected loss is 1.5, half of the sword's 3 damage with a multiplier of 1, compared
        // within 0.01.
        assertEquals(health - 1.5f, mob.m_21223_(), 0.01f, "half the sword's 3, times the mod's damage multiplier 1");
        assertTrue(player.m_36335_().m_41519_(player.m_21205_().m_41720_()), "cooldown");
        health = mob.m_21223_();
        // Only 0.6 s have passed, so the cooldown is still running and health must be unchanged.
        Play.run("wait 0.6", "use");
        assertEquals(health, mob.m_21223_(), 0.01f, "no dash while cooling down");

        Play.onTick(() -> {
            ItemStack boots = new ItemStack(Items.f_42463_);
            EnchantmentHelper.m_44865_(Map.of(ModEnchantments.CURSED_TRAIL.get(), 1), boots);
            player.m_8061_(EquipmentSlot.FEET, boots);
            // Quest id 2 is the quest the hud shows as Run in QuestTest, so its progress measures
            // movement.
            Play.data().setQuestId(2);
        });
        // Moving right and back ends with the player standing on the trail. The progress read
        // after the last wait is the baseline, and another 0.5 s of standing must leave it
        // unchanged.
        Play.run("wait 0.2", "move 1 0", "move -1 0", "wait 0.5");
        int walked = Play.data().getQuestProgress();
        Play.run("wait 0.5");
        assertEquals(walked, Play.data().getQuestProgress(), "standing on the cursed trail is no walking");
    }

}
