// Stand-in: a projectile: owner, shooting, and each tick a flight step that looks for a living entity or a block in its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity m_19749_() { return owner; }
    public void m_5602_(Entity owner) { this.owner = owner; }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        double spread = 0.0172275 * inaccuracy;
        // Spread here is uniform within half of 0.0172275 times inaccuracy each way; Minecraft
        // uses a triangular spread up to the full amount.
        dir = dir.m_82520_((level.f_46441_.m_188500_() - 0.5) * spread, (level.f_46441_.m_188500_() - 0.5) * spread,
                (level.f_46441_.m_188500_() - 0.5) * spread).m_82490_(velocity);
        m_20256_(dir);
        double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        setRotation((float) Math.toDegrees(Math.atan2(-dir.f_82479_, dir.f_82481_)), (float) Math.toDegrees(Math.atan2(-dir.f_82480_, horizontal)));
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        m_6686_(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(yaw) * Math.cos(pitch), velocity, inaccuracy);
        Vec3 push = shooter.m_20184_();
        // Only the shooter's horizontal motion is added; Minecraft also adds its vertical motion
        // when it is airborne.
        m_20256_(m_20184_().m_82520_(push.f_82479_, 0, push.f_82481_));
    }

    protected double gravity() { return 0.05; }

    @Override
    public void tick() {
        super.tick();
        if (m_213877_()) return;
        Vec3 from = m_20182_();
        Vec3 motion = m_20184_();
        HitResult hit = findHit(from, motion);
        if (hit != null) {
            m_146884_(hit.m_82450_());
            m_6532_(hit);
            return;
        }
        m_146884_(from.m_82549_(motion));
        // Drag stays 0.99 even in water here; Minecraft's arrows slow to 0.6 there.
        m_20256_(motion.m_82490_(0.99).m_82520_(0, -gravity(), 0));
    }

    private HitResult findHit(Vec3 from, Vec3 motion) {
        double len = motion.m_82553_();
        if (len < 1.0E-7) return null;
        int steps = Math.max(1, (int) Math.ceil(len / 0.1));
        AABB swept = m_20191_().m_82369_(motion).m_82400_(1.0);
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.m_82549_(motion.m_82490_((double) i / steps));
            for (LivingEntity living : level.m_6443_(LivingEntity.class, swept, e -> e != owner && e.m_6084_())) {
                if (living.m_20191_().m_82400_(0.3).m_82390_(p)) return new EntityHitResult(living);
            }
            BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (!level.m_46859_(pos)) return new BlockHitResult(p, pos);
        }
        return null;
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) {}

    protected void m_8060_(BlockHitResult result) {}
}
