/*
 * Plays a music track as a tickable sound whose position follows the local player on each tick
 * until markForStop is called, after which the next tick stops it. The starting position is the
 * player's, or the origin if there is no player.
 */
package net.jallavex.slashmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class PigstepLoopingSound extends AbstractTickableSoundInstance {
    private boolean shouldStop = false;

    public PigstepLoopingSound() {
        super(SoundEvents.f_12145_, SoundSource.MUSIC, RandomSource.m_216327_());
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            this.f_119575_ = mc.f_91074_.m_20185_();
            this.f_119576_ = mc.f_91074_.m_20186_();
            this.f_119577_ = mc.f_91074_.m_20189_();
        } else {
            this.f_119575_ = 0;
            this.f_119576_ = 0;
            this.f_119577_ = 0;
        }
    }

    @Override
    public void m_7788_() {
        Minecraft mc = Minecraft.m_91087_();
        // Without a player, the last known position is kept.
        if (mc.f_91074_ != null) {
            this.f_119575_ = mc.f_91074_.m_20185_();
            this.f_119576_ = mc.f_91074_.m_20186_();
            this.f_119577_ = mc.f_91074_.m_20189_();
        }

        // Stopping is deferred to the tick, so markForStop can be called from elsewhere and takes
        // effect on the next tick.
        if (shouldStop) {
            this.m_119609_();
        }
    }

    public void markForStop() {
        this.shouldStop = true;
    }
}
