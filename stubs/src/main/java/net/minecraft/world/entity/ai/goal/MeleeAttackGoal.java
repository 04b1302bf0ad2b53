// Stand-in: the goal of hitting the target in melee (kept, never run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;
    private final boolean followEvenIfNotSeen;

    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followEvenIfNotSeen = followEvenIfNotSeen;
    }
}
