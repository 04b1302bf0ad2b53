/*
 * Enters the arena once and checks the arena's rules in order against one player. Break, place and
 * toss are refused. A mob killed while carrying an item leaves no item entities. A creeper blast
 * leaves the block under the player standing, and afterwards the player's food value reads 14 and
 * the player has the effect MobEffects.f_216964_. An item given with a full inventory is thrown
 * into the world.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class ArenaRulesTest {

    @Test
    void inTheArenaBlocksItemsDropsExplosionsAndFoodFollowTheRules() {
        Play.enterArena();
        ServerPlayer player = Play.player();
        // below is the block under the player's start position; it is checked twice, after the
        // break attempt and after the creeper explosion.
        BlockPos below = player.m_20183_().m_7495_();

        // Play.run returns every line printed since the previous take, so the refusal from break
        // is found here even though place and toss ran after it.
        List<String> printed = Play.run("break", "place", "toss 0");
        assertTrue(printed.contains("[chat] ✋ Tu ne peux pas casser de blocs en Slash Mode."), printed.toString());
        assertFalse(player.m_9236_().m_8055_(below).m_60795_());
        assertTrue(player.m_9236_().m_8055_(player.m_20183_()).m_60795_(), "nothing placed");
        // Slot 0 must hold the same item after toss 0, so the toss was undone rather than the slot
        // left empty.
        assertEquals(Items.f_42420_, player.m_150109_().f_35974_.get(0).m_41720_(), "the tossed sword came back");

        Mob mob = Play.waveMobs().get(0);
        // The mob gets an item in its main hand so that the drop check below would also see
        // dropped equipment, not only loot.
        Play.onTick(() -> mob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_)));
        Play.weaken(mob);
        Play.run("attack");
        // Searches an area 8 blocks wider than the player's box on each side; an empty list means
        // the kill left no item entity nearby.
        assertTrue(Play.onTick(() -> player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(8))).isEmpty(), "no drops");

        Creeper creeper = Play.onTick(() -> {
            Creeper spawned = EntityType.f_20558_.m_20615_(player.m_284548_());
            player.m_284548_().m_7967_(spawned);
            player.m_36324_().m_38705_(3);
            return spawned;
        });
        Play.nextTo(creeper);
        // The short wait after hurt 1 gives the explosion time to happen before the block, the
        // food value set to 3 just above, and the effect are read.
        Play.run("hurt 1", "wait 0.1");
        assertFalse(player.m_9236_().m_8055_(below).m_60795_(), "the explosion broke no arena block");
        assertEquals(14, player.m_36324_().m_38702_());
        assertTrue(player.m_21023_(MobEffects.f_216964_));

        ItemEntity dropped = Play.onTick(() -> {
            List<ItemStack> items = player.m_150109_().f_35974_;
            // Every empty main-inventory slot is filled first, so the give call on the next line
            // finds no room and must hand back a thrown ItemEntity, which is checked to be
            // non-null and alive.
            for (int slot = 0; slot < items.size(); slot++) if (items.get(slot).m_41619_()) items.set(slot, new ItemStack(Items.f_42383_));
            return player.m_36176_(new ItemStack(Items.f_42383_), false);
        });
        assertTrue(dropped != null && dropped.m_6084_(), "with no room the item is thrown, once");
    }
}
