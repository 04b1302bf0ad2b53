/*
 * Models a thrown projectile that deals 6 damage to a living entity it hits, then chains to nearby
 * living entities. Each hit records the victim in struck and plays a sound there; while jumps
 * remain and a candidate exists, the orb passes that candidate's coordinates to m_6034_ and
 * recurses into m_5790_ with a built EntityHitResult. Otherwise it calls m_146870_ on itself.
 */
package net.jallavex.slashmod.game.customitem;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class ElectricOrbEntity extends ThrowableProjectile {

    /**
     * With 3, one throw damages at most four entities: the fourth hit finds jumpsLeft at 0.
     */
    private int jumpsLeft = 3;
    /**
     * Never cleared, so each entity is damaged at most once per orb.
     */
    private final Set<LivingEntity> struck = new HashSet<>();

    public ElectricOrbEntity(EntityType<? extends ElectricOrbEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        super.m_5790_(result);

        if (result.m_82443_() instanceof LivingEntity target) {
            DamageSource source = this.m_269291_().m_269104_(this, this.m_19749_());
            target.m_6469_(source, 6.0F);
            struck.add(target);

            target.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0F, 1.0F);

            if (this.jumpsLeft > 0) {
                LivingEntity nextTarget = findNextTarget(target, 6.0);
                if (nextTarget != null) {
                    this.jumpsLeft--;
                    this.m_6034_(nextTarget.m_20185_(), nextTarget.m_20188_(), nextTarget.m_20189_());
                    // Each recursion reruns super.m_5790_ and the whole damage step; depth is
                    // bounded by jumpsLeft.
                    this.m_5790_(new EntityHitResult(nextTarget));
                    return;
                }
            }

            // Reached only for a living victim; a non-living hit does nothing beyond
            // super.m_5790_.
            this.m_146870_();
        }

    }
    /**
     * Takes the first match in the order m_6443_ returns, not the nearest, skipping struck
     * entities, the owner and any failing m_6084_.
     */
    private LivingEntity findNextTarget(LivingEntity from, double range) {
        return from.m_9236_().m_6443_(
                LivingEntity.class,
                from.m_20191_().m_82400_(range),
                e -> !struck.contains(e) && e != this.m_19749_() && e.m_6084_()
        ).stream().findFirst().orElse(null);
    }

    @Override
    protected void m_8097_() {

    }
}
