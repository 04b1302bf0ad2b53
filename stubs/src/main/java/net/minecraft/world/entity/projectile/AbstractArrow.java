// Stand-in: an arrow: hurts the entity it hits by its speed times its base damage, sticks in the block it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED }

    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean critArrow;
    private boolean inGround;
    private int groundTicks;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level) {
        this(type, level);
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
        m_5602_(owner);
        if (owner instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    public void m_36781_(double damage) { baseDamage = damage; }
    public void m_36762_(boolean crit) { critArrow = crit; }

    protected abstract ItemStack m_7941_();

    @Override
    public void tick() {
        // An arrow in the ground stays put here even if its block goes; Minecraft lets it fall
        // again.
        if (inGround) {
            if (++groundTicks >= 1200) m_146870_();
            return;
        }
        super.tick();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        int damage = (int) Math.ceil(Math.max(0, m_20184_().m_82553_() * baseDamage));
        if (critArrow) damage += level.f_46441_.m_188503_(damage / 2 + 2);
        Entity owner = m_19749_();
        DamageSource source = m_269291_().arrow(this, owner == null ? this : owner);
        // A landed hit only discards the arrow here; Minecraft also applies knockback, burning and
        // post-hit effects.
        if (target.m_6469_(source, damage)) {
            m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        inGround = true;
        m_20256_(Vec3.f_82478_);
    }
}
