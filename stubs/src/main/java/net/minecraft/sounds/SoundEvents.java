// Stand-in: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12145_ = of("music_disc.pigstep");
    public static final SoundEvent f_12317_ = of("entity.player.attack.sweep");
    public static final SoundEvent f_12513_ = of("item.totem.use");
    // The real names of these two are not known here; named by what the mod plays them for.
    public static final SoundEvent f_12374_ = of("unknown.f_12374_.grude_rod_shock");
    public static final SoundEvent f_144126_ = of("unknown.f_144126_.shockwave");

    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
