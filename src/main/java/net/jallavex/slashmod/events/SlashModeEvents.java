/*
 * Forge event handlers that run a wave-based slash mode on top of normal play. They block world
 * edits, turn equipment enchantments into per-tick effects, and count monster deaths toward waves
 * and quests. They also catch a slash-mode player's death and turn it into a game-over screen,
 * offer upgrade choices when levels rise, and swap or multiply arrows when bows fire. The static
 * maps keyed by UUID are the shared state: onPlayerTick fills the position, stillness, heal,
 * charge and speed maps that getBonusMultiplier and the shockwave code read, and onAttack fills
 * pushTrackers, which onWorldTick drains. Almost every handler first reads the player's SLASH_DATA
 * capability and does nothing unless it reports slash mode.
 */
package net.jallavex.slashmod.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.client.ToastHelper;
import net.jallavex.slashmod.game.KnockbackTracker;
import net.jallavex.slashmod.game.QuestManager;
import net.jallavex.slashmod.game.SlashModeManager;
import net.jallavex.slashmod.game.WaveManager;
import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.jallavex.slashmod.game.customitem.CustomArrow;
import net.jallavex.slashmod.game.upgrade.UpgradeDefinition;
import net.jallavex.slashmod.game.upgrade.UpgradeUtils;
import net.jallavex.slashmod.network.DashPacket;
import net.jallavex.slashmod.network.ModNetwork;
import net.jallavex.slashmod.network.OpenGameOverScreenPacket;
import net.jallavex.slashmod.network.OpenUpgradeGuiPacket;
import net.jallavex.slashmod.network.SlashDataSync;
import net.jallavex.slashmod.util.DashInvulnerabilityManager;
import net.jallavex.slashmod.world.ArenaBuilder;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge bus for the mod id, so every static SubscribeEvent method is called for
 * its event type. Four handlers share LivingDeathEvent, and Forge by default skips listeners that
 * do not accept canceled events once a handler has canceled one, so each handler must stand on its
 * own.
 */
@Mod.EventBusSubscriber(modid = "slashmodid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SlashModeEvents {

    /**
     * Player position from the previous server tick. It is written at the end of onPlayerTick only
     * while the player is in slash mode, and is used both for stillness detection and for
     * horizontal speed.
     */
    public static final Map<UUID, Vec3> lastPos = new HashMap<>();
    /**
     * Count of consecutive still ticks, kept only while the leg item carries Rooted. Any movement
     * sets it back to 0.
     */
    public static final Map<UUID, Integer> immobileTicks = new HashMap<>();
    /**
     * Ticks left before the next Rooted heal. It only counts down on still ticks after the first
     * 20, so moving freezes and resets it.
     */
    public static final Map<UUID, Integer> healCooldown = new HashMap<>();

    /**
     * Shockwave charge per player, kept between 0 and maxChargeTime (100). It becomes the ring
     * radius and, on release, the blast radius.
     */
    private static final Map<UUID, Float> shockwaveCharge = new HashMap<>();
    /**
     * Used for the Rooted heal cooldown and for the one-second lifetime of push trackers.
     */
    private static final int TICKS_IN_1_SECOND = 20;

    /**
     * Horizontal distance moved in the last tick, stored only when the boots carry Quicksilver.
     * getBonusMultiplier reads it, and it is called both from the server hurt handler and from the
     * client tick handler, so the map is concurrent.
     */
    private static final Map<UUID, Double> playerSpeedMap = new ConcurrentHashMap<>();

    /**
     * Key of the arena dimension, built from the manager's dimension registry key and the id
     * slashmodid:slash_arena. cleanSlashArena uses it to fetch the arena level from the server.
     */
    public static final ResourceKey<Level> SLASH_ARENA_DIMENSION =
            ResourceKey.m_135785_(SlashModeManager.DIMENSION_REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath("slashmodid", "slash_arena"));

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only server-side player instances are checked. Any other breaker, or a player outside
        // slash mode, breaks blocks as usual.
        if (event.getPlayer() instanceof ServerPlayer player) {
            if (SlashModeManager.isInSlashMode(player)) {
                event.setCanceled(true); // 🚫 Prevent block break
            }
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // The place event can come from any entity; only a server player in slash mode is stopped.
        if (event.getEntity() instanceof ServerPlayer player) {
            if (SlashModeManager.isInSlashMode(player)) {
                event.setCanceled(true); // 🚫 Prevent block placement
            }
        }
    }

    @SubscribeEvent
    public static void onBlockInteract(PlayerInteractEvent.RightClickBlock event) {
        // The same RightClickBlock event also reaches onRightClickBlock further down. This handler
        // only matches a ServerPlayer, so the client-side dash trigger is not affected by this
        // cancel.
        if (event.getEntity() instanceof ServerPlayer player) {
            if (SlashModeManager.isInSlashMode(player)) {
                event.setCanceled(true); // 🚫 Prevent interacting with blocks
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The handler leaves when the level's f_46443_ flag is set and only acts in the END phase,
        // so the position read below already includes this tick's movement.
        if (event.player.m_9236_().f_46443_) return;
        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.player instanceof ServerPlayer player)) return;

        // Everything below runs only when the capability is present and reports slash mode.
        // Outside the mode the maps keep their last entries untouched.
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {
                // These calls run on every server tick with the constants 14 and 5f, so the values
                // cannot drift while the mode lasts. The effect instance has a 40-tick duration
                // and is re-added each tick, so it never runs out.
                player.m_36324_().m_38705_(14);
                player.m_36324_().m_38717_(5f);
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0, false, false, false));

                // 🔁 XP Attract to player with XP Range
                UUID uuid = player.m_20148_();
                Vec3 currentPos = player.m_20182_();
                // On a player's first slash-mode tick there is no entry yet, so last equals
                // currentPos. Stillness is then true and the speed is 0.
                Vec3 last = lastPos.getOrDefault(uuid, currentPos);
                ItemStack pants = player.m_6844_(EquipmentSlot.LEGS);
                // Base radius, later raised by XP_RANGE. It is also reused below as the full
                // shockwave radius, so without XP_RANGE the shockwave tops out at 7.25.
                double range = 7.25;

                // The presence test looks only at the leg slot item, while the level comes from
                // the lookup against the player.
                if(EnchantmentHelper.m_44831_(pants).containsKey(ModEnchantments.XP_RANGE.get())) {
                    int level = EnchantmentHelper.m_44836_(ModEnchantments.XP_RANGE.get(), player);
                    // Each level adds 25 percent. For example, level 2 gives 7.25 * 1.5 = 10.875.
                    double bonus = 1.0 + (0.25 * level); // 25% boost per level
                    range = range * bonus;

                    // The box is a cube of side 2 * range centred on the player, and every orb
                    // found inside it is handed the player through m_6123_.
                    List<ExperienceOrb> orbs = player.m_9236_().m_45976_(ExperienceOrb.class,
                            new AABB(player.m_20185_() - range, player.m_20186_() - range, player.m_20189_() - range,
                                    player.m_20185_() + range, player.m_20186_() + range, player.m_20189_() + range));
                    for (ExperienceOrb orb : orbs) {
                        orb.m_6123_(player);
                    }
                }


                // 🌱 Enchantment: Rooted
                if (EnchantmentHelper.m_44831_(pants).containsKey(ModEnchantments.ROOTED.get())) {
                    int level = EnchantmentHelper.m_44836_(ModEnchantments.ROOTED.get(), player);

                    // A distance measure below 0.0001 between this tick and the last counts as
                    // standing still, so tiny jitter does not reset the counters.
                    if (currentPos.m_82557_(last) < 0.0001) {
                        int newTicks = immobileTicks.getOrDefault(uuid, 0) + 1;
                        immobileTicks.put(uuid, newTicks);

                        // Healing starts after 20 still ticks, one second.
                        if (newTicks >= 20) {
                            double base = 2.5;
                            double reduction = 0.5 * level;
                            // The cooldown shrinks by 0.5 s per level from 2.5 s, with a floor of
                            // 0.5 s. Level 1 gives 2.0 s, or 40 ticks. Level 4 gives exactly 0.5
                            // s, or 10 ticks, and any higher level stays at 10 ticks.
                            double cooldown = Math.max(0.5, base - reduction); // Clamp to at least 0.5s
                            int cooldownTicks = (int) (cooldown * TICKS_IN_1_SECOND);

                            // Get current heal cooldown for this player
                            int cooldownLeft = healCooldown.getOrDefault(uuid, 0);

                            // While health is full the cooldown stays at 0, so the first heal
                            // lands on the next still tick after damage is taken.
                            if (cooldownLeft <= 0) {
                                // Heal only if health not full
                                float health = player.m_21223_();
                                float max = player.m_21233_();
                                if (health < max) {
                                    player.m_5634_(1.0f);
                                    healCooldown.put(uuid, cooldownTicks); // Reset heal cooldown
                                }
                            } else {
                                // Decrease cooldown timer
                                healCooldown.put(uuid, cooldownLeft - 1);
                            }
                        }

                    } else {
                        // Moving clears both counters, so the next heal needs another full second
                        // of stillness.
                        immobileTicks.put(uuid, 0);
                        healCooldown.put(uuid, 0); // Reset cooldown too if the player moves
                    }
                }


                // 🌊 Enchantment: Shockwave
                if (EnchantmentHelper.m_44831_(pants).containsKey(ModEnchantments.SHOCKWAVE.get())) {
                    int level = EnchantmentHelper.m_44836_(ModEnchantments.SHOCKWAVE.get(), player);
                    boolean sneaking = player.m_6047_();

                    UUID playerId = player.m_20148_();
                    float charge = shockwaveCharge.getOrDefault(playerId, 0f);

                    // The full-charge radius is the XP-scaled range above, so XP_RANGE also widens
                    // the shockwave.
                    float maxRange = (float) range;
                    float maxChargeTime = 100f;

                    // Charge grows by 2 per level per tick up to 100. Level 1 needs 50 ticks and
                    // level 3 needs 17 ticks, where 3 * 2 * 17 = 102 is capped at 100.
                    float chargeRate = level * 2f;
                    float chargedUp = Math.min(maxChargeTime, charge + chargeRate);

                    // From level 4 the wave charges on its own and fires at full radius whenever
                    // the cap is hit. At level 4 that happens every 13 ticks, because 8 * 13 = 104
                    // is capped at 100.
                    if (level >= 4) {
                        charge = chargedUp;
                        if (charge >= maxChargeTime) {
                            float finalRange = (charge / maxChargeTime) * maxRange;
                            releaseShockwave(player, finalRange);
                            charge = 0;
                        }
                    } else if (sneaking) {
                        // Below level 4 charge builds only while sneaking.
                        charge = chargedUp;
                    } else {
                        // Releasing sneak fires a wave whose radius is in proportion to the
                        // charge. For example, level 2 sneaking for 10 ticks gives charge 40 and
                        // radius 0.4 * 7.25 = 2.9, so each target takes 1.45.
                        if (charge > 0) {
                            float finalRange = (charge / maxChargeTime) * maxRange;
                            releaseShockwave(player, finalRange);
                            charge = 0;
                        }
                    }

                    // The ring is drawn every tick at the current radius, so with no charge it
                    // collapses onto the player.
                    shockwaveCharge.put(playerId, charge);
                    float currentRange = (charge / maxChargeTime) * maxRange;
                    spawnShockwaveCircle(player, currentRange);
                }

                // Adrenaline bonus check
                int adrenaline = EnchantmentHelper.m_44836_(ModEnchantments.ADRENALINE.get(), player);
                // && binds tighter than ||, so this reads as (level 1 and health below 6) or
                // (level above 1 and health below 8). Level 0 always takes the remove branch.
                if (adrenaline == 1 && player.m_21223_() < 6.0f ||
                        adrenaline > 1 && player.m_21223_() < 8.0f) {
                    applyAdrenalineBonus(player);
                } else {
                    removeAdrenalineBonus(player);
                }

                // Vertical movement is ignored. For example, moving 0.2 in x and 0.1 in z gives
                // sqrt(0.05), about 0.2236 blocks per tick.
                double dx = currentPos.f_82479_ - last.f_82479_;
                double dz = currentPos.f_82481_ - last.f_82481_;
                double horizontalSpeed = Math.sqrt(dx * dx + dz * dz);

                int questId = data.getQuestId();

                // Quest 2 counts distance. Progress grows by the per-tick speed times 1000,
                // truncated, so 0.2236 adds 223. Completion is checked before the addition, so it
                // is granted on the tick after the objective is reached. The data is synced on
                // every tick while this quest is active.
                if (questId == 2) {
                    int objective = QuestManager.getInstance().getQuestById(questId).getObjective();

                    if (data.getQuestProgress() >= objective) {
                        ToastHelper.showToast("Quest completed", "Leather Boots unlocked!");
                        data.setQuestProgress(0);
                        data.setQuestId(questId + 1);
                    } else {
                        data.setQuestProgress((int)(data.getQuestProgress() + horizontalSpeed * 1000));
                    }

                    SlashDataSync.syncTo(player);
                }

                // QuickSilver playerSpeed map amount
                ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
                // Speed is stored only while the boots carry Quicksilver, so without it the map
                // keeps whatever it last held.
                if (EnchantmentHelper.m_44831_(boots).containsKey(ModEnchantments.QUICKSILVER.get())) {
                    playerSpeedMap.put(uuid, horizontalSpeed);
                }

                // Cursed Trail Enchantment
                int cursed_trail = EnchantmentHelper.m_44836_(ModEnchantments.CURSED_TRAIL.get(), player);
                // Any positive level replaces the block under the player's feet on each tick. The
                // second check skips the write when that block is already the one being placed.
                if (cursed_trail > 0) {
                    Level level = player.m_9236_();
                    BlockPos underFeet = player.m_20183_().m_7495_();
                    BlockState blockState = player.m_9236_().m_8055_(underFeet);

                    if (!level.m_46859_(underFeet) && !blockState.m_60713_(Blocks.f_50135_)) // Don't overwrite air
                        level.m_46597_(underFeet, Blocks.f_50135_.m_49966_());
                }

                // Written last, so every check above compares against the previous tick's
                // position.
                lastPos.put(uuid, currentPos);
            }
        });
    }

    /**
     * PlayerTickEvent fires on both logical sides, and this handler keeps only the client side in
     * the END phase. When the combined multiplier exceeds 1, it shows that multiplier with three
     * decimals.
     */
    @SubscribeEvent
    public static void onPlayerTickClient(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.side != LogicalSide.CLIENT) return;

        Player player = event.player;

        if(getBonusMultiplier(player) > 1) {
            player.m_5661_(
                    Component.m_237113_("Damage multiplier: " + String.format("%.3f", getBonusMultiplier(player))),
                    true // true = show above hotbar (like action bar)
            );
        }
    }

    /**
     * The hit box extends range blocks horizontally, from 1 below to 2 above the player's feet.
     * The filter drops the player itself, entities that fail m_6084_ or m_6779_, and one excluded
     * entity type.
     */
    private static void releaseShockwave(ServerPlayer player, float range) {
        // 🔥 Damage nearby enemies
        AABB box = new AABB(player.m_20185_() - range, player.m_20186_() - 1, player.m_20189_() - range,
                player.m_20185_() + range, player.m_20186_() + 2, player.m_20189_() + range);
        // Every entity that passes the filter takes range / 2 damage, credited to the player. At a
        // full 7.25 radius that is 3.625.
        List<LivingEntity> enemies = player.m_9236_().m_6443_(LivingEntity.class, box,
                e -> e != player && e.m_6084_() && player.m_6779_(e) && e.m_6095_() != EntityType.f_20555_);

        for (LivingEntity enemy : enemies) {
            // Create a custom damage source with the player as the attacker
            Holder<DamageType> damageTypeHolder = player.m_9236_().m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(DamageTypes.f_268464_);
            // Create a new DamageSource with the player as the attacker
            DamageSource source = new DamageSource(damageTypeHolder, player);

            // Apply damage from the player
            enemy.m_6469_(source, range / 2);
        }

        // 🌀 Play effect and sound
        player.m_9236_().m_46796_(2001, player.m_20183_(), 0);
        // The effect and sound are played once at the player's position, however many entities
        // were hit.
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_144126_, SoundSource.PLAYERS, 1f, 1f);
    }

    /**
     * Places 40 points evenly around a circle, 9 degrees apart, 0.1 above the player's feet, with
     * one particle each and no spread. The ServerLevel cast holds because this is only called from
     * the server-side player tick.
     */
    private static void spawnShockwaveCircle(ServerPlayer player, float radius) {
        for (int i = 0; i < 40; i++) {
            double angle = 2 * Math.PI * i / 40;
            double x = player.m_20185_() + (radius * Math.cos(angle));
            double z = player.m_20189_() + (radius * Math.sin(angle));
            double y = player.m_20186_() + 0.1;

            // Cast Level to ServerLevel
            ServerLevel level = (ServerLevel) player.m_9236_();

            level.m_8767_(ParticleTypes.f_175830_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * On a death respawn Forge invalidates the old player's capabilities. reviveCaps makes them
     * readable long enough to copy into the new player, and invalidateCaps afterwards closes them
     * again. Dimension-change clones are skipped.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only copy data if the player is respawning (i.e., from death)
        if (event.isWasDeath()) {
            // Revive the original player's capability so it can be read
            event.getOriginal().reviveCaps();

            event.getOriginal().getCapability(SlashDataCapability.SLASH_DATA).ifPresent(oldCap -> {
                event.getEntity().getCapability(SlashDataCapability.SLASH_DATA).ifPresent(newCap -> {
                    // Copy the old data to the new capability
                    newCap.copyFrom(oldCap);
                    // The new player is synced straight away so the client holds the copied data
                    // after respawn. The two prints log the XP and level before and after the
                    // copy.
                    SlashDataSync.syncTo((ServerPlayer) event.getEntity());
                    System.out.println("[SlashMod] OLD XP: " + oldCap.getSlashXpProgress() + "/Lv." + oldCap.getSlashLevel());
                    System.out.println("[SlashMod] NEW XP: " + newCap.getSlashXpProgress() + "/Lv." + newCap.getSlashLevel());
                });
            });

            // Invalidate the original player's capability to free up memory
            event.getOriginal().invalidateCaps();
        }
    }

    /**
     * The handler cancels every death of a slash-mode server player. It either revives them
     * through Survivor on the shield stack or turns the death into a game over that resets the
     * arena.
     */
    @SubscribeEvent
    public static void onPlayerDeathPrevention(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (!data.isInSlashMode()) return;

            // Check if player holds a shield in the offhand
            ItemStack shield = player.m_21206_();
            // The Survivor branch needs a ShieldItem in the stack read here and a positive
            // Survivor level.
            if (shield.m_41720_() instanceof ShieldItem) {
                int survivorLevel = EnchantmentHelper.m_44836_(ModEnchantments.SURVIVOR.get(), player);
                if (survivorLevel > 0) {
                    event.setCanceled(true); // ❌ Prevent death

                    // Level 1 revives with 1 health and level 2 with a quarter of max health (5 of
                    // 20). Level 3 is a full heal, and any level above 3 falls back to 1.
                    float healAmount = 1.0f;
                    if (survivorLevel == 2) {
                        healAmount = player.m_21233_() * 0.25f;
                    } else if (survivorLevel == 3) {
                        healAmount = player.m_21233_(); // Full heal
                    }

                    player.m_21153_(healAmount); // 💖 Revive with some health
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 3, false, false));
                    player.f_19802_ = 40; // 🧪 Short invulnerability

                    // 🧨 Remove one level of Survivor
                    Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(shield);
                    // Each use spends one level: level 1 removes the enchantment, and higher
                    // levels write back level - 1. The map is then written back onto the shield
                    // stack.
                    if (survivorLevel == 1) {
                        enchants.remove(ModEnchantments.SURVIVOR.get());
                    } else {
                        enchants.put(ModEnchantments.SURVIVOR.get(), survivorLevel - 1);
                    }
                    EnchantmentHelper.m_44865_(enchants, shield);

                    // 📜 Notify player
                    player.m_213846_(Component.m_237113_("Survivor enchantment saved your life!").m_130940_(ChatFormatting.GREEN));
                    ((ServerLevel) player.m_9236_()).m_8767_(
                            ParticleTypes.f_123767_,
                            player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                            50, 0.5, 1.0, 0.5, 0.1
                    );
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);

                    // Returns only from the lambda, which skips the game-over path below for this
                    // death.
                    return; // ✅ Prevent fallthrough only when Survivor saved them
                }
            }

            // 💀 No shield or no Survivor — fallback to Slash Mode game over

            event.setCanceled(true); // ❌ Prevent death

            // The arena is rebuilt before health is restored and the player is told the run is
            // over.
            cleanSlashArena(player);

            player.m_21153_(player.m_21233_()); // Restore health

            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("Game Over")));

            player.m_213846_(Component.m_237113_("Slash - Game Over"));

            // 🗡️ Get what killed them
            DamageSource source = event.getSource();
            Entity attacker = source.m_7639_(); // Entity responsible for the damage
            Entity direct = source.m_7640_(); // Entity that dealt the hit, like an arrow

            // The killer name prefers the entity that caused the damage when it is living, then
            // the direct entity such as a projectile, then the fixed fallback. The chosen name
            // also goes into the game-over packet.
            String killerName = "Herobrine";
            if (attacker instanceof LivingEntity livingAttacker) {
                String mobName = livingAttacker.m_7755_().getString();
                killerName = mobName;
                player.m_213846_(Component.m_237113_("Slayed by " + mobName).m_130940_(ChatFormatting.RED));
            } else if (direct != null) {
                String directName = direct.m_7755_().getString();
                killerName = directName;
                player.m_213846_(Component.m_237113_("Slayed by " + directName).m_130940_(ChatFormatting.RED));
            } else {
                player.m_213846_(Component.m_237113_("Slayed by Herobrine").m_130940_(ChatFormatting.RED));
            }

            player.m_213846_(Component.m_237113_("You have reached the wave " + data.getCurrentWave()));
            player.m_213846_(Component.m_237113_("You have reached level " + data.getSlashLevel()));

            // The awaiting flag is set and synced before the screen packet goes out. The packet
            // carries the killer name, the wave and the level.
            data.setAwaitingGameOverInput(true);
            SlashDataSync.syncTo(player);
            ModNetwork.sendToClient(new OpenGameOverScreenPacket(killerName, data.getCurrentWave(), data.getSlashLevel()), player);
        });
    }

    /**
     * Clears the arena dimension around (0, 64, 0) and then rebuilds it. requireNonNull fails fast
     * if the player has no server.
     */
    public static void cleanSlashArena(ServerPlayer player) {
        ServerLevel level = Objects.requireNonNull(player.m_20194_()).m_129880_(SLASH_ARENA_DIMENSION);
        BlockPos center = new BlockPos(0, 64, 0);
        int radius = 64;
        int height = 8;

        // Remove all non-friendly entities around the arena
        assert level != null;
        // The box spans 64 blocks each way horizontally and 10 up and down, so y 54 to 74. It
        // discards every entity whose type category fails m_21609_.
        level.m_6249_((Entity) null,
                new AABB(center.m_7918_(-radius, -10, -radius), center.m_7918_(radius, 10, radius)),
                entity -> !entity.m_6095_().m_20674_().m_21609_()).forEach(Entity::m_146870_);

        // The pet sweep is centred on the player's own position and level, not on the arena
        // centre.
        removePlayerEntities(player);

        // Rebuild arena
        ArenaBuilder.generateArena(level, center, radius, height);
    }

    /**
     * Discards the player's companions within 64 blocks horizontally and 10 vertically in the
     * player's current level.
     */
    private static void removePlayerEntities(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        UUID playerUUID = player.m_20148_();
        String namePrefix = player.m_7755_().getString() + "'s ";

        level.m_6249_(
                (Entity) null,
                new AABB(
                        player.m_20185_() - 64, player.m_20186_() - 10, player.m_20189_() - 64,
                        player.m_20185_() + 64, player.m_20186_() + 10, player.m_20189_() + 64
                ),
                entity -> {
                    if (entity instanceof TamableAnimal tamable) {
                        // Tamed animals count only when their owner UUID matches this player.
                        return tamable.m_21824_() && playerUUID.equals(tamable.m_21805_());
                    } else if (entity instanceof SnowGolem) {
                        // Snow golems count only when their custom name begins with the player's
                        // name plus "'s ", so unnamed golems or golems with other names stay.
                        return entity.m_7770_() != null &&
                                entity.m_7770_().getString().startsWith(namePrefix);
                    }
                    return false;
                }
        ).forEach(Entity::m_146870_);
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Writes the capability to a tag and loads it straight back. It runs for every server
        // player's death, whether or not they are in slash mode.
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            CompoundTag tag = data.save();
            data.load(tag); // 💾 Save capability before anything resets it
        });
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only Monster deaths count toward waves.
        if (!(event.getEntity() instanceof Monster mob)) return;

        ServerPlayer player = null;

        // Try to get the attacker directly
        if (event.getSource().m_7639_() instanceof ServerPlayer sourcePlayer) {
            player = sourcePlayer;
        } else {
            // Fallback: find a nearby player
            if (mob.m_9236_().f_46443_) return; // not server-side

            ServerLevel level = (ServerLevel) mob.m_9236_();
            List<ServerPlayer> nearbyPlayers = level.m_45976_(
                    ServerPlayer.class,
                    mob.m_20191_().m_82400_(16.0)
            );

            if (!nearbyPlayers.isEmpty()) {
                player = nearbyPlayers.get(0); // pick the first one
            }
        }

        if (player == null) return;
        if (!SlashModeManager.isInSlashMode(player)) return;

        // Unnamed monsters are never counted. A mob is elite when its custom name contains
        // "Elite".
        if (mob.m_7770_() == null) return;
        boolean isElite = mob.m_7770_().getString().contains("Elite");

        WaveManager.onMobKilled(player, isElite);
    }

    @SubscribeEvent
    public static void onCreeperKilled(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Creeper)) return;

        if(!(event.getSource().m_7639_() instanceof Player player)) return;

        if (!(player instanceof ServerPlayer serverPlayer)) return;

        // Quest 3 counts only creeper kills made with at least level 2 of the enchantment read
        // into fireAspectLevel, by a player in slash mode.
        int fireAspectLevel = EnchantmentHelper.m_44836_(Enchantments.f_44981_, player);
        if(fireAspectLevel >= 2) {
            player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                if (data.isInSlashMode()) {
                    int questId = data.getQuestId();

                    if (questId == 3) {
                        int objective = QuestManager.getInstance().getQuestById(questId).getObjective();


                        // The check runs before the increment, so with an objective of 5, kills
                        // one to five bring progress to 5 and the sixth kill completes the quest
                        // and moves on to quest 4.
                        if (data.getQuestProgress() >= objective) {
                            ToastHelper.showToast("Quest completed", "Cat unlocked!");
                            data.setQuestProgress(0);
                            data.setQuestId(questId + 1);
                        } else {
                            data.setQuestProgress(data.getQuestProgress() + 1);
                        }

                        System.out.println(data.getQuestProgress());
                        SlashDataSync.syncTo(serverPlayer);
                    }
                }
            });
        }
    }

    @SubscribeEvent
    public static void onSkeletonArcherKilled(LivingDeathEvent event) {
        // Same pattern as the creeper quest, but for quest 4 and any skeleton killed by a server
        // player in slash mode. No enchantment is required.
        if (!(event.getEntity() instanceof Skeleton)) return;

        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        if (!(player instanceof ServerPlayer serverPlayer)) return;

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {
                int questId = data.getQuestId();

                if (questId == 4) {
                    int objective = QuestManager.getInstance().getQuestById(questId).getObjective();

                    if (data.getQuestProgress() >= objective) {
                        ToastHelper.showToast("Quest completed", "Bow unlocked!");
                        data.setQuestProgress(0);
                        data.setQuestId(questId + 1);
                    } else {
                        data.setQuestProgress(data.getQuestProgress() + 1);
                    }
                    SlashDataSync.syncTo(serverPlayer);
                }
            }
        });
    }

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        Explosion explosion = event.getExplosion();

        if(!(explosion.getExploder() instanceof Creeper creeper)) return;

        ServerPlayer player = null;

        ServerLevel level = (ServerLevel) creeper.m_9236_();
        List<ServerPlayer> nearbyPlayers = level.m_45976_(
                ServerPlayer.class,
                creeper.m_20191_().m_82400_(16.0)
        );

        if (!nearbyPlayers.isEmpty()) {
            player = nearbyPlayers.get(0); // pick the first one
        }

        if (player == null) return;
        if (!SlashModeManager.isInSlashMode(player)) return;

        // The double negation is true only when the creeper has a custom name and that name
        // contains "Elite".
        boolean isElite = !(creeper.m_7770_() == null || !creeper.m_7770_().getString().contains("Elite"));

        WaveManager.onMobKilled(player, isElite);
    }

    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        // In slash mode, each kill by a server player drops a fixed 10 XP for elites and 5 XP
        // otherwise, whatever the vanilla amount.
        if (event.getAttackingPlayer() instanceof ServerPlayer player) {
            if (SlashModeManager.isInSlashMode(player)) {
                boolean isElite = event.getEntity().m_7770_() != null && event.getEntity().m_7770_().getString().contains("Elite");

                int newXp = isElite ? 10 : 5;

                event.setDroppedExperience(newXp);
            }
        }
    }

    /**
     * The candidate list is shuffled in place, so UpgradeUtils must return a list that allows
     * swaps. The result holds at most 3 ids: fewer when fewer upgrades remain, and empty when none
     * do.
     */
    static List<String> get3RandomUpgrades(ISlashData data, ServerPlayer player) {
        List<UpgradeDefinition> candidates = UpgradeUtils.getAvailableUpgrades(player, data.getUnlockedUpgrades());
        Collections.shuffle(candidates);
        List<UpgradeDefinition> selection = candidates.stream().limit(3).toList();
        return selection.stream().map(up -> up.id).collect(Collectors.toList());
    }

    @SubscribeEvent
    public static void onXpChange(PlayerXpEvent.XpChange event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {
                // An upgrade is owed when the slash level is above the number of upgrades taken.
                // Stored pending choices are reused, so reopening the GUI shows the same three
                // options instead of rerolling.
                if (data.getSlashLevel() > data.getUpgradeCount()) {
                    List<String> upgradeIds = data.getPendingUpgradeChoices();
                    if(upgradeIds.isEmpty()) {
                        upgradeIds = get3RandomUpgrades(data, player);
                        data.setPendingUpgradeChoices(upgradeIds);
                    }

                    ModNetwork.sendToClient(
                            new OpenUpgradeGuiPacket(upgradeIds),
                            player
                    );
                }

                // The XP values from the player's f_36078_ and f_36080_ fields are copied into the
                // slash data and synced on every XP change in slash mode, owed upgrade or not.
                data.setSlashXp(player.f_36078_, player.f_36080_);
                SlashDataSync.syncTo(player);
            }
        });
    }

    @SubscribeEvent
    public static void onLevelChange(PlayerXpEvent.LevelChange event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {

                // level + 1 > count means level >= count. So with level 3 and 3 upgrades taken,
                // this handler opens the GUI while onXpChange does not.
                if (data.getSlashLevel() + 1 > data.getUpgradeCount()) {
                    List<String> upgradeIds = data.getPendingUpgradeChoices();
                    if(upgradeIds.isEmpty()) {
                        upgradeIds = get3RandomUpgrades(data, player);
                        data.setPendingUpgradeChoices(upgradeIds);
                    }

                    SlashDataSync.syncTo(player);

                    ModNetwork.sendToClient(new OpenUpgradeGuiPacket(upgradeIds), player);
                }
            }
        });
    }

    /**
     * The first sync runs for every player who logs in, so the client has the capability data even
     * outside slash mode.
     */
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Always sync data to client first
        SlashDataSync.syncTo(player);

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {
                // If they owe an upgrade, reopen it (even if they quit during it)
                if (data.getSlashLevel() > data.getUpgradeCount()) {
                    List<String> upgradeIds = data.getPendingUpgradeChoices();
                    if (upgradeIds.isEmpty()) {
                        upgradeIds = get3RandomUpgrades(data, player);
                        data.setPendingUpgradeChoices(upgradeIds);
                    }

                    ModNetwork.sendToClient(
                            new OpenUpgradeGuiPacket(upgradeIds),
                            player
                    );
                }

                // Reinitialize wave state
                int wave = data.getCurrentWave();
                // The countdown is restarted for the stored wave, and a second sync follows it.
                SlashModeManager.sendCountdown(player, player.m_20194_(), wave);

                // Re-sync again for good measure (e.g., XP or stats may have changed)
                SlashDataSync.syncTo(player);
            }
        });
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        // Only server levels are handled. The entity checks below are independent, so one entity
        // could match more than one.
        if (!(event.getLevel() instanceof ServerLevel)) return;

        if (event.getEntity() instanceof Mob mob) {
            // A mob tagged "owner_" followed by a UUID string adds one to that owner's enemy
            // count. A malformed UUID is ignored, so the mob joins without being counted.
            if (mob.m_19880_().stream().anyMatch(tag -> tag.startsWith("owner_"))) {
                String ownerTag = mob.m_19880_().stream()
                        .filter(tag -> tag.startsWith("owner_"))
                        .findFirst()
                        .orElse(null);

                if (ownerTag != null) {
                    String uuidStr = ownerTag.substring("owner_".length());
                    try {
                        UUID ownerUUID = UUID.fromString(uuidStr);
                        WaveManager.incrementEnemyCount(ownerUUID);
                    } catch (IllegalArgumentException e) {
                        // Ignore invalid UUID
                    }
                }
            }
        }

        // The orb is altered as soon as any player in that level is in slash mode, not only the
        // player who earned it. It is altered once for each such player.
        if (event.getEntity() instanceof ExperienceOrb xpOrb) {
            xpOrb.m_9236_().m_6907_().forEach(p -> {
                p.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                    if (data.isInSlashMode()) {
                        xpOrb.m_7311_(0);
                        xpOrb.m_20331_(true);
                    }
                });
            });
        }

        // An arrow from a living shooter that has any of the three arrow enchantments is swapped
        // for a CustomArrow carrying all three levels.
        if (event.getEntity() instanceof Arrow arrow && arrow.m_19749_() instanceof LivingEntity shooter) {
            int explosiveLevel = EnchantmentHelper.m_44836_(ModEnchantments.EXPLOSIVE_ARROW.get(), shooter);
            int slowingLevel = EnchantmentHelper.m_44836_(ModEnchantments.SLOWING_ARROW.get(), shooter);
            int poisonLevel = EnchantmentHelper.m_44836_(ModEnchantments.POISON_ARROW.get(), shooter);

            if (explosiveLevel > 0 || slowingLevel > 0 || poisonLevel > 0) {
                Level levelWorld = arrow.m_9236_();

                // Create a custom explosive arrow
                CustomArrow customArrow = CustomArrow.create(levelWorld, shooter, explosiveLevel, slowingLevel, poisonLevel);

                // Copy motion + position from original arrow
                customArrow.m_146884_(arrow.m_20182_());
                // Position, motion and the f_36705_ field are copied so the new arrow continues
                // from the same spot and path.
                customArrow.m_20256_(arrow.m_20184_());

                // Copy state from the original arrow
                customArrow.f_36705_ = arrow.f_36705_;

                // Remove the original arrow
                arrow.m_142687_(Entity.RemovalReason.DISCARDED);

                // Add the new one
                levelWorld.m_7967_(customArrow);

                // Cancel the original spawn
                event.setCanceled(true);
            }
        }
    }

    /**
     * Both the player as target and the player as the cause are covered. Because of the else-if,
     * when the target is a server player only that target's countdown state is consulted.
     */
    @SubscribeEvent
    public static void onAttackDuringCountdown(LivingAttackEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                if (data.isInSlashMode() && data.isInCountdown()) {
                    event.setCanceled(true); // Stop all damage to the player
                }
            });
        } else if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                if (data.isInSlashMode() && data.isInCountdown()) {
                    event.setCanceled(true); // Stop attack initiated by the player
                }
            });
        }
    }

    @SubscribeEvent
    public static void onDamageDuringCountdown(LivingDamageEvent event) {
        // Server only. It catches damage that still reaches this later stage for a player in
        // countdown.
        if(event.getEntity().m_9236_().f_46443_) return;

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode() && data.isInCountdown()) {
                event.setCanceled(true); // Cancel all incoming damage (fire, falls, etc.)
            }
        });
    }

    @SubscribeEvent
    public static void onCreeperExplode(ExplosionEvent.Start event) {
        // A creeper blast is canceled if any player in the creeper's level is in slash mode and
        // counting down, however far away that player is.
        if (!(event.getExplosion().getExploder() instanceof Creeper creeper)) return;
        if (creeper.m_9236_().f_46443_) return;

        // Check for players who are in slash mode and in countdown
        creeper.m_9236_().m_6907_().forEach(p -> {
            p.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                if (data.isInSlashMode() && data.isInCountdown()) {
                    event.setCanceled(true); // Prevent explosion
                }
            });
        });
    }

    /**
     * Fixed id of the Adrenaline modifier. It lets the apply and remove methods find the same
     * modifier on later ticks.
     */
    private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("c56a4180-65aa-42ec-a945-5fd21dec0538");

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        Player attacker = event.getEntity();

        if (event.getTarget() instanceof LivingEntity victim) {
            // Records a push only when the attacker has PUSH_DAMAGE. The strength is twice the
            // level read into knockbackLevel, so with level 0 the later hits deal 0.
            int pushLevel = EnchantmentHelper.m_44836_(ModEnchantments.PUSH_DAMAGE.get(), attacker);
            if (pushLevel > 0) {
                int knockbackLevel = EnchantmentHelper.m_44836_(Enchantments.f_44980_, attacker);
                float knockbackStrength = knockbackLevel * 2;
                // Keyed by the victim's UUID, so a fresh hit replaces the earlier tracker and
                // restarts its one-second window. The start tick is truncated to int.
                pushTrackers.put(
                        victim.m_20148_(), // Use UUID as key to prevent instant duplicate zaps
                        new KnockbackTracker(victim, attacker, (int) attacker.m_9236_().m_46467_(), knockbackStrength)
                );
            }
        }
    }

    /**
     * Filled by onAttack and drained by onWorldTick. Removals are collected first and applied
     * after the loop.
     */
    private static final Map<UUID, KnockbackTracker> pushTrackers = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // LevelTickEvent fires for each loaded level, and each one walks all trackers, so a
        // tracker can be processed more than once per server tick.
        if (event.phase == TickEvent.Phase.END && !pushTrackers.isEmpty()) {
            List<UUID> toRemove = new ArrayList<>();

            for (Map.Entry<UUID, KnockbackTracker> entry : pushTrackers.entrySet()) {
                LivingEntity victim = entry.getValue().victim();
                Player attacker = entry.getValue().attacker();
                float strength = entry.getValue().strength();

                // Remove if victim is dead
                if (!victim.m_6084_()) {
                    toRemove.add(entry.getKey());
                    continue;
                }

                long now = attacker.m_9236_().m_46467_();
                // Uses the attacker's level time. For example, a tracker started at tick 100 is
                // dropped at tick 121.
                if (now - entry.getValue().startTick() > TICKS_IN_1_SECOND) { // 20 ticks = 1 second
                    toRemove.add(entry.getKey());
                    continue;
                }

                // If pushed into a wall, deal damage once
                if (victim.f_19862_) {
                    // Reset invulnerability so we can apply damage again
                    victim.f_19802_ = 0;

                    boolean hurtSuccess = victim.m_6469_(victim.m_269291_().m_269075_(attacker), strength);

                    if (hurtSuccess) {
                        toRemove.add(entry.getKey()); // Only remove if damage was successful
                    }
                }

                // Check for nearby entities in view
                List<LivingEntity> nearby = victim.m_9236_().m_45976_(LivingEntity.class,
                        victim.m_20191_().m_82369_(victim.m_20154_().m_82541_()));

                // The victim always overlaps its own box, so it has to be taken out of the list.
                nearby.remove(victim); // Don't include self

                if (!nearby.isEmpty()) {
                    // Only the first other entity is used. Both it and the victim take strength
                    // damage, and the tracker ends only when both hits succeed.
                    LivingEntity other = nearby.get(0);
                    // Deal horizontal push damage
                    boolean victimHurt = victim.m_6469_(victim.m_269291_().m_269264_(), strength);
                    boolean otherHurt = other.m_6469_(victim.m_269291_().m_269264_(), strength);
                    if(victimHurt && otherHurt)
                        toRemove.add(entry.getKey());
                }
            }

            for (UUID id : toRemove) {
                pushTrackers.remove(id);
            }
        }

        // Each END tick scans arrows in a 2000-block cube around the origin of this level.
        if(event.phase == TickEvent.Phase.END) {
            // Get all arrows in the world
            List<Arrow> arrows = event.level.m_45976_(Arrow.class, new AABB(-1000, -1000, -1000, 1000, 1000, 1000));

            // Check each arrow for the "ExplosiveArrowLevel" tag
            for (Arrow arrow : arrows) {
                // Arrows with the ExplosiveArrowLevel tag explode once the m_82556_ value of their
                // motion falls below 0.01. The radius is 2 per level, so level 2 gives 4.0, and
                // NONE interaction is used.
                if (arrow.getPersistentData().m_128441_("ExplosiveArrowLevel")) {
                    int level = arrow.getPersistentData().m_128451_("ExplosiveArrowLevel");

                    System.out.println(arrow.m_20184_().m_82556_());

                    // Check if the arrow has stopped moving
                    if (arrow.m_20184_().m_82556_() < 0.01) {
                        System.out.println("BOOOM");
                        // Create an explosion at the arrow's position
                        arrow.m_9236_().m_254849_(
                                arrow.m_19749_(),              // Explosion source
                                arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(), // Explosion position
                                2.0F * level,                   // Explosion radius
                                Level.ExplosionInteraction.NONE // Explosion interaction type
                        );

                        // Remove the arrow after explosion
                        arrow.m_146870_();
                    }
                }
            }

        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Applies to any target hurt by a Player in slash mode. It marks that the player has
        // attacked and scales the damage, so a multiplier of 1.5 turns 6 into 9.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (!data.isInSlashMode()) return;

            data.setHasAttacked(true);
            event.setAmount(event.getAmount() * getBonusMultiplier(player));
        });
    }

    /**
     * Starts at 1 and adds each bonus. For example, Berserk at 5/20 health gives +0.75,
     * Quicksilver at speed 0.324 gives +0.5, and Adrenaline 2 under 8 health gives +0.5, for a
     * total of 2.75.
     */
    static float getBonusMultiplier(Player player) {
        float totalBonusMultiplier = 1.0f; // This will hold the total multiplier

        // --- Check for Berserk (Shield) ---
        ItemStack shield = player.m_21206_(); // Assuming the player holds a shield in the offhand
        // Berserk needs a ShieldItem in the stack read here. Its bonus is the fraction of health
        // missing.
        if (shield.m_41720_() instanceof ShieldItem && EnchantmentHelper.m_44836_(ModEnchantments.BERSERK.get(), player) > 0) {
            float health = player.m_21223_();
            float maxHealth = player.m_21233_();

            // Returning early here also drops the boot bonuses.
            if (maxHealth <= 0.0F) return 1.0f; // Prevent division by zero

            // The further down from 100% health, the higher the multiplier
            totalBonusMultiplier += 1.0f - (health / maxHealth); // Apply the scaling based on HP
        }

        // --- Check for Boots ---
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        // Both the Quicksilver and Adrenaline bonuses need a non-empty boots slot.
        if (!boots.m_41619_()) {
            // Check for Quicksilver (speed scaling)
            if (EnchantmentHelper.m_44836_(ModEnchantments.QUICKSILVER.get(), player) > 0) {
                // Speeds below baseSpeed are raised to it, so the factor is never negative. When
                // no speed is stored it defaults to baseSpeed, giving 0.
                double baseSpeed = 0.2160000056028366;
                double speed = playerSpeedMap.getOrDefault(player.m_20148_(), baseSpeed);

                if (speed < baseSpeed) speed = baseSpeed;

                // Each tick's speed above the base adds its relative excess. For example, 0.324
                // gives (0.324 - 0.216) / 0.216 = 0.5.
                float speedFactor = (float)((speed - baseSpeed) / baseSpeed);
                totalBonusMultiplier += speedFactor; // Scale linearly, clamp to >= 0
            }

            // Check for Adrenaline (based on health and level)
            int adrenaline = EnchantmentHelper.m_44836_(ModEnchantments.ADRENALINE.get(), player);

            // Conditions for Adrenaline
            if ((adrenaline == 1 && player.m_21223_() < 6.0f) || (adrenaline > 1 && player.m_21223_() < 8.0f)) {
                // Uses the same health thresholds as the tick handler and adds 0.25 per level.
                totalBonusMultiplier += 0.25f * adrenaline;
            }
        }

        // Return the final bonus multiplier
        return totalBonusMultiplier;
    }

    /**
     * Adds a MULTIPLY_TOTAL modifier of 0.25 per level, so level 2 multiplies the attribute total
     * by 1.5. While the modifier is present it is never rebuilt, so a level change only takes
     * effect after a removal.
     */
    public static void applyAdrenalineBonus(Player player) {
        int adrenaline = EnchantmentHelper.m_44836_(ModEnchantments.ADRENALINE.get(), player);

        if (adrenaline > 0) {
            AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
            // If the player lacks this attribute, nothing is applied.
            if (attr == null) return;

            // Avoid applying twice
            if (attr.m_22111_(SPEED_MODIFIER_UUID) != null) return;

            // Bonus scaling: base 0.25 per level, use multiply_total
            AttributeModifier modifier = new AttributeModifier(
                    SPEED_MODIFIER_UUID,
                    "adrenaline_speed_bonus",
                    0.25f * adrenaline,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
            );
            attr.m_22125_(modifier);
        }
    }

    /**
     * Called on every slash-mode tick where the Adrenaline condition fails. It removes only when
     * the modifier is present.
     */
    public static void removeAdrenalineBonus(Player player) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr != null && attr.m_22111_(SPEED_MODIFIER_UUID) != null) {
            attr.m_22120_(SPEED_MODIFIER_UUID);
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickEmpty event) {
        Player player = event.getEntity();
        // Runs only when the level's f_46443_ flag is set, the opposite of the server handlers
        // above.
        if (!player.m_9236_().f_46443_) return;

        ItemStack held = player.m_21205_();
        // An empty-hand right click while holding any SwordItem asks the server to dash.
        if (!(held.m_41720_() instanceof SwordItem)) return;

        // Send dash packet to server
        ModNetwork.CHANNEL.sendToServer(new DashPacket());
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // Same dash request for a right click on a block. onBlockInteract sees this event too but
        // only acts on a ServerPlayer.
        if (!player.m_9236_().f_46443_) return;

        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof SwordItem)) return;

        // Send dash packet to server
        ModNetwork.CHANNEL.sendToServer(new DashPacket());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per server tick in the END phase. The dash timers are advanced before the
        // queued arrows are released.
        if (event.phase == TickEvent.Phase.END) {
            DashInvulnerabilityManager.tick(event.getServer());
            DelayedArrowHandler.tick(); // Handle delayed arrow firing
        }
    }

    @SubscribeEvent
    public static void onArrowLoose(ArrowLooseEvent event) {
        Player player = event.getEntity();
        ItemStack bow = event.getBow();
        Level level = event.getLevel();

        // Server only. Without BOW_MULTISHOT the vanilla shot goes ahead and onEntityJoinWorld may
        // still swap the arrow.
        if (level.f_46443_) return;

        int multishotLevel = EnchantmentHelper.m_44836_(ModEnchantments.BOW_MULTISHOT.get(), player);
        int explosiveLevel = EnchantmentHelper.m_44836_(ModEnchantments.EXPLOSIVE_ARROW.get(), player);
        int slowingLevel = EnchantmentHelper.m_44836_(ModEnchantments.SLOWING_ARROW.get(), player);
        int poisonLevel = EnchantmentHelper.m_44836_(ModEnchantments.POISON_ARROW.get(), player);

        if (multishotLevel > 0) {
            // Multishot replaces the vanilla shot entirely. The event stays canceled even when the
            // charge is too weak to fire.
            event.setCanceled(true);

            int charge = event.getCharge();
            // Velocity comes from the charge through BowItem.m_40661_. Below 0.1 nothing is fired
            // and no cooldown is set.
            float velocity = BowItem.m_40661_(charge);
            if (velocity < 0.1F) return;

            // Fires 1 + level arrows, each 10 ticks after the one before. Level 2 gives three
            // arrows at ticks 0, 10 and 20.
            int count = 1 + multishotLevel;
            int delayTicks =  10;

            for (int i = 0; i < count; i++) {
                CustomArrow arrow = CustomArrow.create(level, player, explosiveLevel, slowingLevel, poisonLevel);
                arrow.m_36781_(2.0);
                arrow.m_36762_(true);

                // The direction is read once at release and given to every arrow, with power
                // velocity * 3 and spread 1.0.
                Vec3 direction = player.m_20154_();
                arrow.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, velocity * 3.0F, 1.0F);

                int delay = i * delayTicks;
                DelayedArrowHandler.scheduleArrow((ServerLevel) level, arrow, delay);
            }

            // A full draw gives velocity 1.0 and no cooldown. Velocity 0.5 gives 10 ticks.
            int cooldown = (int)(20 * (1 - velocity));
            player.m_36335_().m_41524_(bow.m_41720_(), cooldown);
        }
    }
}
