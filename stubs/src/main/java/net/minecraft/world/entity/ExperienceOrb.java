// Stand-in: an experience orb: drawn to a player within 8 blocks, gives its XP to one it touches.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private final int value;
    private int age;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.f_20570_, level);
        this.value = value;
        m_6034_(x, y, z);
    }

    /**
     * Orbs never merge here, unlike Minecraft, where nearby orbs of equal value combine.
     */
    @Override
    public void tick() {
        super.tick();
        if (m_213877_() || level.f_46443_) return;
        if (++age >= 6000) {
            m_146870_();
            return;
        }
        Player nearest = null;
        double best = 8;
        for (Player player : level.m_6907_()) {
            if (!player.m_6084_()) continue;
            double d = Math.sqrt(player.m_20182_().m_82557_(m_20182_()));
            if (d < best) {
                best = d;
                nearest = player;
            }
        }
        Vec3 motion = m_20184_();
        if (nearest != null) {
            Vec3 to = nearest.m_20182_().m_82520_(0, nearest.m_20206_() / 2, 0).m_82546_(m_20182_());
            double pull = (1 - best / 8) * (1 - best / 8);
            motion = motion.m_82549_(to.m_82541_().m_82490_(pull * 0.1 + 0.05));
        } else if (level.m_46859_(m_20183_().m_7495_()) && m_20186_() > -64) {
            motion = motion.m_82520_(0, -0.03, 0);
        } else {
            motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
        }
        m_146884_(m_20182_().m_82549_(motion));
        m_20256_(motion.m_82490_(0.98));
        if (nearest != null && nearest.m_20182_().m_82520_(0, nearest.m_20206_() / 2, 0).m_82546_(m_20182_()).m_82553_() <= 1.5) {
            m_6123_(nearest);
        }
    }

    public void m_6123_(Player player) {
        if (m_213877_() || level.f_46443_) return;
        // Gives the whole value at once, with no pickup delay and no repair of mending items as in
        // Minecraft.
        player.m_6749_(value);
        m_146870_();
    }
}
