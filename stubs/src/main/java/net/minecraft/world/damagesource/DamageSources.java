// Stand-in: makes damage sources from a level's damage-type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Explosion;

public class DamageSources {
    private final Registry<DamageType> types;

    /** Fills the access's damage-type registry first if nobody has (see DamageTypes.bootstrap). */
    public DamageSources(RegistryAccess access) {
        Registry<DamageType> registry = access.getOrCreate(Registries.f_268580_);
        try {
            registry.m_246971_(DamageTypes.f_268464_);
        } catch (IllegalStateException missing) {
            DamageTypes.bootstrap(access);
        }
        this.types = registry;
    }

    private Holder<DamageType> type(ResourceKey<DamageType> key) {
        return types.m_246971_(key);
    }

    /** playerAttack */
    public DamageSource m_269075_(Player player) {
        return new DamageSource(type(DamageTypes.f_268464_), player);
    }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(type(DamageTypes.MOB_ATTACK), mob);
    }

    /** indirectMagic(direct, causing) */
    public DamageSource m_269104_(Entity direct, Entity causing) {
        return new DamageSource(type(DamageTypes.INDIRECT_MAGIC), direct, causing);
    }

    /** generic (the mod's Push Damage) */
    public DamageSource m_269264_() {
        return new DamageSource(type(DamageTypes.GENERIC), null);
    }

    /** magic (the mod's poison ticks) */
    public DamageSource m_269425_() {
        return new DamageSource(type(DamageTypes.MAGIC), null);
    }

    /** explosion: the exploder hits, its owner (or itself) is responsible. */
    public DamageSource m_269230_(Explosion explosion) {
        Entity exploder = explosion.getExploder();
        Entity causing = exploder instanceof Projectile p && p.m_19749_() != null ? p.m_19749_() : exploder;
        ResourceKey<DamageType> key = causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION;
        return new DamageSource(type(key), exploder, causing);
    }

    /** An arrow's hit (internal). */
    public DamageSource arrow(Entity arrow, Entity owner) {
        return new DamageSource(type(DamageTypes.ARROW), arrow, owner);
    }
}
