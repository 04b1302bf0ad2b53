/*
 * Contract for effects run when a player attacks, receiving the damage source, weapon and a float
 * array of ranks.
 */
package net.jallavex.slashmod.game;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface PassiveUpgrade {
    public void applyOnAttack(Player player, DamageSource source, ItemStack weapon, float[] ranks);
}
