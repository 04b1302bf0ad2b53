// Stand-in: a sound instance with its sound, source, volume, place, looping and delay.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * No getters read the volume, position, looping or delay fields here, unlike Minecraft's sound
 * instance.
 */
public abstract class AbstractSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final SoundSource source;
    protected float f_119573_ = 1.0F;
    protected double f_119575_;
    protected double f_119576_;
    protected double f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source) {
        this.location = sound.m_11660_();
        this.source = source;
    }

    @Override
    public ResourceLocation m_7904_() {
        return location;
    }

    @Override
    public SoundSource m_8070_() {
        return source;
    }
}
