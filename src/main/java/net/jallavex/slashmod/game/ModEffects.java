/*
 * Declares the mod's mob effects in a deferred register under the "slashmodid" namespace. register
 * attaches that register to the given event bus so the custom poison entry is created when the
 * registry event fires.
 */
package net.jallavex.slashmod.game;

import net.jallavex.slashmod.game.customeffect.CustomPoisonEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.f_256929_, "slashmodid");

    /**
     * The supplier runs lazily, so CustomPoisonEffect is constructed during registration, not at
     * class load.
     */
    public static final RegistryObject<MobEffect> CUSTOM_POISON =
            EFFECTS.register("custom_poison", CustomPoisonEffect::new);

    public static void register(IEventBus bus) {
        EFFECTS.register(bus);
    }
}
