/*
 * Immutable record pairing a knockback victim and attacker with its starting tick and strength.
 */
package net.jallavex.slashmod.game;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public record KnockbackTracker(LivingEntity victim, Player attacker,
                               int startTick, float strength) {}
