// Stand-in: the vanilla effects the mod names, put into the Forge effect registry.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    /** slowness (the mod's slowing arrows) */
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81));
    /** resistance (given for 2 s when Survivor saves the player) */
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x99453A));
    /** night vision (given in the arena and to elites) */
    public static final MobEffect f_216964_ = register("night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 0x1F1FA1));

    private static MobEffect register(String id, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.registerVanilla(new ResourceLocation("minecraft", id), effect);
        return effect;
    }
}
