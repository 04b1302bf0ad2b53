/*
 * Keeps one static laser target and its damage ramp, shared by every caller rather than kept per
 * player. setTarget picks the target, tickDamage advances the ramp once per call, and reset clears
 * it all.
 */
package net.jallavex.slashmod.client;

import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LaserData {
    private static LivingEntity currentTarget = null;
    private static int damageLevel = 1;
    private static int tickCounter = 0;

    public static LivingEntity getTarget() {
        return currentTarget;
    }

    public static void setTarget(LivingEntity entity) {
        // Compared by reference, so setting the same entity again keeps the current ramp.
        if (entity != currentTarget) {
            currentTarget = entity;
            damageLevel = 1;
            tickCounter = 0;
        }
    }

    public static void tickDamage(Player player) {
        if (currentTarget == null) return;

        if (SlashModeManager.isPlayerPaused(player.m_20148_())) {
            return;
        }

        if (player.m_9236_().f_46443_) return;

        tickCounter++;

        // Counts only calls that pass the checks above, so a pause freezes the ramp. Example:
        // counts 10 and 20 hit at level 1, then the counter restarts and the next two hits use
        // level 2.
        if (tickCounter % 10 == 0) {
            System.out.println(currentTarget);
            currentTarget.m_6469_(player.m_269291_().m_269075_(player), damageLevel);

            if (tickCounter >= 20) {
                damageLevel++;
                tickCounter = 0;
            }
        }
    }

    public static void reset() {
        currentTarget = null;
        damageLevel = 1;
        tickCounter = 0;
    }
}
