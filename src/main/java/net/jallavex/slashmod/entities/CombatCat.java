/*
 * A Cat subclass that adds combat AI aimed at creepers and overrides the attack to deal a fixed
 * amount of damage.
 */
package net.jallavex.slashmod.entities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class CombatCat extends Cat {
    public CombatCat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The speed factor is 1.2, and true keeps the cat chasing a target it can no longer see; 2
        // is passed as its priority number.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
        // Creeper targeting is passed with priority 1, lower than the melee goal's 2; the true
        // argument requires line of sight.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Creeper.class, true));
    }

    /**
     * Deals a flat 5.0 through a damage source built from this cat, whatever its attributes, and
     * returns the target's boolean result.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(this.m_269291_().m_269333_(this), 5.0F);
    }
}
