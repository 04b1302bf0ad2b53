// Stand-in: a level: its blocks (air unless set), its entities (a thread-safe list), game time, sounds, explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import standin.Log;

public abstract class Level implements LevelAccessor {
    private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("minecraft", "overworld"));

    public enum ExplosionInteraction { NONE, MOB }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private volatile long gameTime;

    public Level(ResourceKey<Level> dimension, boolean isClientSide, RegistryAccess registryAccess) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.registryAccess = registryAccess;
        this.damageSources = new DamageSources(registryAccess);
    }

    /** One game tick: every entity ticks, the removed ones leave. */
    public void tick() {
        gameTime++;
        for (Entity entity : entities) {
            if (!entity.m_213877_()) entity.tick();
        }
        entities.removeIf(Entity::m_213877_);
    }

    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public RegistryAccess m_9598_() { return registryAccess; }
    public DamageSources m_269111_() { return damageSources; }
    /**
     * A new DifficultyInstance is returned for any position, whereas Minecraft's depends on the
     * level's difficulty and the time spent in the local area.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // A position that was never set reads as air here, whereas Minecraft reads the loaded
        // chunk.
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }
    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (state.m_60795_()) return blocks.remove(pos) != null;
        return !state.equals(blocks.put(pos, state));
    }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    /**
     * isMoving is ignored and the block always becomes air, whereas Minecraft leaves the
     * position's fluid in place.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_46597_(pos, Blocks.f_50016_.m_49966_()); }

    /** Adds an entity: posts EntityJoinLevelEvent; a cancelled one stays out. */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** Takes an entity out of this level's list without ending it (a player going to another level). */
    public void removeFromList(Entity entity) { entities.remove(entity); }

    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                T t = type.cast(entity);
                if (filter.test(t)) found.add(t);
            }
        }
        return found;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.m_213877_()) players.add(player);
        }
        return players;
    }

    /**
     * An explosion: ExplosionEvent.Start (cancelled: nothing happens), then the blocks in the radius (none for NONE) and
     * the entities within twice the radius, ExplosionEvent.Detonate, the entities hurt (less with distance), the listed blocks broken.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z);
        if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(this, explosion))) return explosion;
        Vec3 center = explosion.getPosition();
        if (interaction != ExplosionInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos origin = BlockPos.m_274561_(x, y, z);
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        // Every non-air block in the sphere is taken except the one kind skipped
                        // below, with no ray casting and no blast resistance as in Minecraft.
                        if (dx * dx + dy * dy + dz * dz > radius * radius) continue;
                        BlockPos pos = origin.m_7918_(dx, dy, dz);
                        BlockState state = m_8055_(pos);
                        if (!state.m_60795_() && !state.m_60713_(Blocks.f_50752_)) explosion.m_46081_().add(pos);
                    }
                }
            }
        }
        double reach = radius * 2.0;
        List<Entity> hit = m_6249_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach),
                e -> Math.sqrt(e.m_20182_().m_82557_(center)) <= reach);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, explosion));
        for (Entity entity : hit) {
            double impact = 1.0 - Math.sqrt(entity.m_20182_().m_82557_(center)) / reach;
            DamageSource damage = damageSources.m_269230_(explosion);
            // This keeps Minecraft's distance falloff but leaves out its exposure factor (the
            // share of the entity the blast can reach) and adds no knockback.
            entity.m_6469_(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
        // The broken blocks drop nothing here.
        for (BlockPos pos : explosion.m_46081_()) m_46597_(pos, Blocks.f_50016_.m_49966_());
        Log.print("[sound] minecraft:entity.generic.explode");
        return explosion;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Sounds are only logged, and the excluded player, position, volume and pitch are ignored.
        Log.print("[sound] " + sound.m_11660_());
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Log.print("[sound] " + sound.m_11660_());
    }

    /**
     * Particles and level events are dropped.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    public void m_46796_(int type, BlockPos pos, int data) {}
}
