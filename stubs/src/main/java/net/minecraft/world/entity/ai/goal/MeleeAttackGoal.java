// Stand-in: the goal of hitting the target in melee (never run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    /**
     * Ignores all arguments, unlike vanilla.
     */
    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followEvenIfNotSeen) {}
}
