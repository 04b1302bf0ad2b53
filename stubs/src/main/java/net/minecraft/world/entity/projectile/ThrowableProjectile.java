// Stand-in: a thrown projectile (lighter gravity).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
        m_8097_();
    }

    protected abstract void m_8097_();

    @Override
    protected double gravity() { return 0.03; }
}
