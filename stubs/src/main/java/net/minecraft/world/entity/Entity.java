// Stand-in: the base of every entity: position, motion, box, tags, name, fire, removal, capabilities and save/load.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER }

    private final EntityType<?> type;
    protected Level level;
    protected UUID uuid = UUID.randomUUID();
    private volatile double x, y, z;
    private float yRot, xRot;
    private volatile Vec3 motion = Vec3.f_82478_;
    public boolean f_19862_;
    public boolean f_19864_;
    private final Set<String> tags = ConcurrentHashMap.newKeySet();
    private CompoundTag persistentData;
    private Component customName;
    private volatile boolean invulnerable;
    private int remainingFireTicks;
    private boolean shiftKeyDown;
    private volatile RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        gatherCapabilities();
    }

    public void tick() {
        // Only counts fire down, while Minecraft's base tick also deals fire damage every 20
        // ticks.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level instanceof ServerLevel s ? s.m_7654_() : null; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public UUID m_20148_() { return uuid; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    protected void setRotation(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }

    public float m_20206_() { return type.getHeight(); }
    protected float eyeHeight() { return type.getHeight() * 0.85f; }
    public double m_20188_() { return y + eyeHeight(); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    /**
     * The partial tick is ignored, while Minecraft interpolates between the last and current eye
     * positions.
     */
    public Vec3 m_20299_(float partialTick) { return m_146892_(); }
    public AABB m_20191_() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }

    /** Moves horizontally by (dx, dz); a non-air block at feet level stops the move and sets horizontalCollision. */
    protected void moveHorizontally(double dx, double dz) {
        f_19862_ = false;
        double len = Math.sqrt(dx * dx + dz * dz);
        int steps = Math.max(1, (int) Math.ceil(len / 0.1));
        for (int i = 0; i < steps; i++) {
            double nx = x + dx / steps, nz = z + dz / steps;
            double w = type.getWidth() / 2.0;
            double edgeX = nx + Math.signum(dx) * w, edgeZ = nz + Math.signum(dz) * w;
            // Tests a single block at the leading corner at feet height, while Minecraft collides
            // the whole box against block shapes.
            if (!level.m_46859_(BlockPos.m_274561_(edgeX, y + 0.01, edgeZ))) {
                f_19862_ = true;
                motion = new Vec3(0, motion.f_82480_, 0);
                return;
            }
            x = nx;
            z = nz;
        }
    }

    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Component m_7755_() { return customName != null ? customName : type.getDescription(); }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { this.customName = name; }
    /**
     * Visibility is ignored and m_20145_ always gives false, while Minecraft keeps an invisible
     * flag.
     */
    public void m_20340_(boolean visible) {}
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvulnerable() { return invulnerable; }
    public boolean m_20145_() { return false; }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }
    /**
     * The air supply is dropped, while Minecraft stores it and counts it down under water.
     */
    public void m_20301_(int air) {}
    public int m_6062_() { return 300; }

    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return removalReason == null; }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        invalidateCaps();
    }
    public boolean m_213877_() { return removalReason != null; }
    /** A player who changes level keeps living: it leaves one list and joins another. */
    public void setLevel(Level level) { this.level = level; }

    /**
     * Position is stored as floats under keys of its own, unlike Minecraft's list of doubles and
     * int-array UUID, so a reload rounds coordinates to float precision.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128350_("X", (float) x);
        tag.m_128350_("Y", (float) y);
        tag.m_128350_("Z", (float) z);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128359_("UUID", uuid.toString());
        tag.m_128405_("Fire", remainingFireTicks);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7678_(tag.m_128457_("X"), tag.m_128457_("Y"), tag.m_128457_("Z"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
    }

    @Override
    public String toString() {
        return m_7755_().getString() + String.format(" (%.1f, %.1f, %.1f)", x, y, z);
    }
}
