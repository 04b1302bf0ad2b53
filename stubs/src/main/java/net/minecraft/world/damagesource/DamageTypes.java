// Stand-in: the keys of the damage types, and the filling of a level's damage-type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    /** player_attack (the mod's Shockwave hits with it, "with the player as the attacker") */
    public static final ResourceKey<DamageType> f_268464_ = key("player_attack");
    static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    static final ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    static final ResourceKey<DamageType> MAGIC = key("magic");
    static final ResourceKey<DamageType> GENERIC = key("generic");
    static final ResourceKey<DamageType> ARROW = key("arrow");
    static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");

    private static ResourceKey<DamageType> key(String path) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", path));
    }

    /** Puts every damage type into the access's damage-type registry (a Level calls it when it makes its RegistryAccess). */
    public static void bootstrap(RegistryAccess access) {
        Registry<DamageType> registry = access.getOrCreate(Registries.f_268580_);
        registry.register(f_268464_, new DamageType("player"));
        registry.register(MOB_ATTACK, new DamageType("mob"));
        registry.register(INDIRECT_MAGIC, new DamageType("indirectMagic"));
        registry.register(MAGIC, new DamageType("magic"));
        registry.register(GENERIC, new DamageType("generic"));
        registry.register(ARROW, new DamageType("arrow"));
        registry.register(EXPLOSION, new DamageType("explosion"));
        registry.register(PLAYER_EXPLOSION, new DamageType("explosion.player"));
    }
}
