// Stand-in: an entity with health, attributes, effects, equipment, item use, hurt/death (with Forge's events) and knockback.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};

    public int f_19802_;
    private final AttributeMap attributes = new AttributeMap();
    private volatile float health;
    protected volatile boolean dead;
    private final Map<MobEffect, MobEffectInstance> effects = new ConcurrentHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = Collections.synchronizedMap(new EnumMap<>(EquipmentSlot.class));
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private Player lastHurtByPlayer;
    private int lastHurtByPlayerTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    /** Sets the base health, attack damage and speed of a kind of creature, and fills its health. */
    protected void baseStats(double maxHealth, double attackDamage, double speed) {
        m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        m_21051_(Attributes.f_22281_).m_22100_(attackDamage);
        m_21051_(Attributes.f_22279_).m_22100_(speed);
        health = (float) maxHealth;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level.f_46443_) {
            for (MobEffectInstance effect : effects.values()) {
                if (!effect.tick(this)) effects.remove(effect.m_19544_(), effect);
            }
        }
        if (m_6117_()) tickUsingItem();
        Vec3 motion = m_20184_();
        if (Math.abs(motion.f_82479_) > 1.0E-3 || Math.abs(motion.f_82481_) > 1.0E-3) {
            moveHorizontally(motion.f_82479_, motion.f_82481_);
            Vec3 left = m_20184_();
            m_20256_(new Vec3(left.f_82479_ * 0.546, 0, left.f_82481_ * 0.546));
        } else {
            f_19862_ = false;
            m_20256_(Vec3.f_82478_);
        }
        if (f_19802_ > 0) f_19802_--;
        if (lastHurtByPlayerTime > 0 && --lastHurtByPlayerTime == 0) lastHurtByPlayer = null;
        if (health > m_21233_()) health = m_21233_();
    }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0; }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        // Rejects a weaker or shorter effect outright, while Minecraft keeps a longer
        // lower-amplifier effect hidden so it can resume later.
        if (old != null && (old.m_19564_() > effect.m_19564_()
                || old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_())) return false;
        effects.put(effect.m_19544_(), effect);
        return true;
    }
    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public void tickUsingItem() {
        if (!m_6117_()) return;
        if (m_21205_() != useItem && m_21206_() != useItem) {
            stopUsingItem();
            return;
        }
        useItem.m_41731_(level, this, useItemRemaining);
        // Reaching zero only stops the use, while Minecraft then finishes it, as when eating
        // completes.
        if (--useItemRemaining <= 0) stopUsingItem();
    }
    public void m_21253_() {
        if (m_6117_()) useItem.m_41674_(level, this, useItemRemaining);
        stopUsingItem();
    }
    private void stopUsingItem() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != level) return false;
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        Vec3 step = to.m_82546_(from);
        int samples = Math.max(1, (int) Math.ceil(step.m_82553_() / 0.25));
        for (int i = 1; i < samples; i++) {
            Vec3 p = from.m_82549_(step.m_82490_((double) i / samples));
            // Any non-air block at a sample point blocks sight, while Minecraft clips against
            // collision shapes and gives up beyond 128 blocks.
            if (!level.m_46859_(BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_))) return false;
        }
        return true;
    }
    public boolean m_6779_(LivingEntity target) { return target != this && target.m_6084_() && !target.isInvulnerable(); }

    public void m_6703_(LivingEntity attacker) {}

    /** Attack damage: the attribute plus the modifiers of the item in the main hand. */
    protected float attackDamage() {
        double damage = m_21051_(Attributes.f_22281_).m_22135_();
        for (AttributeModifier modifier : m_21205_().m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) damage += modifier.m_22218_();
        }
        return (float) damage;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.f_46443_ || m_213877_() || dead || health <= 0) return false;
        // Any remaining invulnerable time blocks the hit, while Minecraft sets 20 ticks and, while
        // more than 10 remain, still applies the excess of a stronger hit.
        if (isInvulnerable() || f_19802_ > 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.getAmount();
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : ARMOR) armor.add(m_6844_(slot));
        // Only enchantment protection and resistance lower the damage here, while Minecraft also
        // applies armor points, toughness and absorption.
        amount *= 1 - EnchantmentHelper.getDamageProtection(armor, source);
        MobEffectInstance resistance = effects.get(MobEffects.f_19606_);
        if (resistance != null) amount *= Math.max(0, 1 - (resistance.m_19564_() + 1) * 0.2f);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        amount = damage.getAmount();
        Entity attacker = source.m_7639_();
        if (attacker instanceof Player player) {
            lastHurtByPlayer = player;
            lastHurtByPlayerTime = 100;
        }
        f_19802_ = 10;
        health = Math.max(0, health - amount);
        if (health <= 0) die(source);
        return true;
    }

    /** Pushes this entity along (dirX, dirZ) by the strength, less its knockback resistance. */
    public void knockback(double strength, double dirX, double dirZ) {
        strength *= 1 - m_21051_(Attributes.f_22278_).m_22135_();
        double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
        if (strength <= 0 || len < 1.0E-5) return;
        Vec3 old = m_20184_();
        // Pushes toward (dirX, dirZ) with no lift, unlike Minecraft, which pushes away from that
        // direction, lifts a grounded entity by up to 0.4 and posts Forge's knockback event.
        m_20256_(new Vec3(old.f_82479_ / 2 + dirX / len * strength, old.f_82480_, old.f_82481_ / 2 + dirZ / len * strength));
    }

    public void die(DamageSource source) {
        if (m_213877_() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        List<ItemEntity> drops = new ArrayList<>(collectDrops());
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops))) {
            drops.forEach(level::m_7967_);
        }
        if (lastHurtByPlayer != null || this instanceof Player) {
            LivingExperienceDropEvent xp = new LivingExperienceDropEvent(this, lastHurtByPlayer, experienceReward());
            if (!MinecraftForge.EVENT_BUS.post(xp) && xp.getDroppedExperience() > 0) {
                // One orb carries all the experience, while Minecraft splits it over several orbs.
                level.m_7967_(new ExperienceOrb(level, m_20185_(), m_20186_() + 0.5, m_20189_(), xp.getDroppedExperience()));
            }
        }
        // Removal is immediate, while Minecraft keeps the body through a 20-tick death animation.
        if (!(this instanceof Player)) m_142687_(RemovalReason.KILLED);
    }

    protected List<ItemEntity> collectDrops() { return List.of(); }
    protected int experienceReward() { return 0; }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag);
        tag.m_128350_("Health", health);
        tag.m_128350_("MaxHealth", (float) m_21051_(Attributes.f_22276_).m_22115_());
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        if (tag.m_128441_("MaxHealth")) m_21051_(Attributes.f_22276_).m_22100_(tag.m_128457_("MaxHealth"));
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
    }
}
