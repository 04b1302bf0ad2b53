/*
 * Runs a per-player wave game: each wave spawns a batch of hostile mobs around a fixed point,
 * scales them by wave number and counts them in static maps keyed by the player's UUID. startWave
 * spawns the batch when none are left or a new wave is forced, updates quest progress, grants
 * start-of-game bonuses on wave 1, and restarts a one-second countdown. The next wave begins
 * either when onMobKilled brings the count to zero or when the countdown reaches zero. resetPlayer
 * clears a player's state, and rebuildEnemyList recounts tagged mobs still in the world before
 * resuming through startWave. The three maps and the single scheduler are shared by all players
 * and all calls.
 */
package net.jallavex.slashmod.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.client.ToastHelper;
import net.jallavex.slashmod.game.upgrade.UpgradeDefinition;
import net.jallavex.slashmod.game.upgrade.UpgradeRegistry;
import net.jallavex.slashmod.game.upgrade.UpgradeUtils;
import net.jallavex.slashmod.network.SlashDataSync;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.ForgeEventFactory;

import org.apache.commons.lang3.tuple.Pair;

/**
 * All state is static, so every player shares one scheduler and one set of maps, separated only by
 * UUID keys.
 */
public class WaveManager {
    /**
     * Current wave per player; an entry exists from the first startWave until resetPlayer, which
     * is what hasActiveWave reports.
     */
    private static final Map<UUID, Integer> playerWave = new HashMap<>();
    /**
     * Mobs still alive in the player's wave; a concurrent map because it is read and written from
     * several call sites.
     */
    private static final Map<UUID, Integer> remainingEnemies = new ConcurrentHashMap<>();
    /**
     * At most one stored countdown task per player, cancelled through ResetTimers before a new one
     * is stored.
     */
    private static final Map<UUID, ScheduledFuture<?>> scheduledTasks = new HashMap<>();
    private static final Random random = new Random();
    /**
     * Two worker threads tick every player's countdown; the ticks themselves hand their work to
     * another executor before touching game state.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    /**
     * Rolled once per spawned mob, so roughly one mob in nineteen is elite; in a wave of 10 mobs
     * about 0.54 elites are expected.
     */
    private static final float eliteChance = 0.054f;
    /**
     * Countdown length in one-second ticks of the scheduled task, so 120 seconds before a wave is
     * forced.
     */
    private static final int timerBetweenWave = 120;
    /**
     * The weights add up to 1.0 (0.31+0.15+0.27+0.20+0.059+0.01+0.001), and getEntityType walks
     * them as cumulative ranges.
     */
    private static final List<Pair<EntityType<?>, Double>> ENTITY_WEIGHTS = List.of(
            Pair.of(EntityType.f_20501_, 0.31),
            Pair.of(EntityType.f_20524_, 0.15),
            Pair.of(EntityType.f_20479_, 0.27),
            Pair.of(EntityType.f_20558_, 0.20),
            Pair.of(EntityType.f_20497_, 0.059),
            Pair.of(EntityType.f_20551_, 0.01),
            Pair.of(EntityType.f_20512_, 0.001)
    );

    public static void startWave(ServerPlayer player, boolean newWave) {
        UUID uuid = player.m_20148_();
        ResetTimers(uuid);
        // The wave number comes from the in-memory map first, then from the capability's stored
        // wave, and defaults to 1 when neither is available.
        int wave = playerWave.containsKey(uuid) ? playerWave.get(uuid)
                : player.getCapability(SlashDataCapability.SLASH_DATA).map(ISlashData::getCurrentWave).orElse(1);
        int left = remainingEnemies.getOrDefault(uuid, 0);
        // A batch spawns only when no enemies are counted, or when the caller forces a new wave.
        // With survivors left and newWave false, only the title and the countdown are refreshed.
        if (left == 0 || newWave) {
            BlockPos center = new BlockPos(0, 65, 0);
            // Four mobs plus one per four waves, capped at 25: wave 1 gives 4, wave 10 gives 6,
            // and from wave 84 on it is 25.
            int numMobs = Math.min(4 + wave / 4, 25);
            for (int i = 0; i < numMobs; i++) {
                boolean isElite = random.nextFloat() < eliteChance;
                // Each of the x and z offsets ranges from -15 to 14, so spawns fall in a 30 by 30
                // square around (0, 65, 0).
                BlockPos spawnPos = center.m_7918_(random.nextInt(30) - 15, 0, random.nextInt(30) - 15);
                spawnEnemy(player, spawnPos, wave, isElite);
            }
            // Survivors are kept in the count: if 3 are alive when a forced wave adds 6, the wave
            // ends only after 9 more kills.
            remainingEnemies.put(uuid, numMobs + left);
            playerWave.put(uuid, wave);
            player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                int questId = data.getQuestId();
                // Only one quest branch runs per call, chosen by the current quest id. Quest 0
                // completes once the wave reaches its objective, and until then its progress
                // mirrors the wave number.
                if (questId == 0) {
                    int objective = QuestManager.getInstance().getQuestById(questId).getObjective();
                    if (wave >= objective) {
                        ToastHelper.showToast("Quest completed", "Leather Pants unlocked!");
                        data.setQuestProgress(0);
                        data.setQuestId(questId+1);
                    } else data.setQuestProgress(wave);
                }
                else if(questId == 1) {
                    // hasAttacked is cleared at the end of this block, so at the next spawn it
                    // reflects only attacks made since the previous spawn.
                    if(wave > 1 && !data.hasAttacked()) {
                        ToastHelper.showToast("Quest completed", "Shield unlocked!");
                        data.setQuestId(questId+1);
                    }
                }
                else if(questId == 8) {
                    int objective = QuestManager.getInstance().getQuestById(questId).getObjective();
                    // Progress counts consecutive spawns that meet both conditions and resets to 0
                    // otherwise. With an objective of 3, the condition must hold at three spawns
                    // in a row, from wave 3 or later.
                    if (wave >= objective && player.m_21223_() <= 6) {
                        int progress = data.getQuestProgress() + 1;
                        data.setQuestProgress(progress);
                        if (progress >= objective) {
                            ToastHelper.showToast("Quest completed", "Leather Chestplate unlocked!");
                            data.setQuestProgress(0);
                            data.setQuestId(questId + 1);
                        }
                    } else data.setQuestProgress(0);
                }
                else if(questId == 12) {
                    int objective = QuestManager.getInstance().getQuestById(questId).getObjective();
                    if (wave >= objective) {
                        ToastHelper.showToast("Quest completed", "+5 levels at the start of the game");
                        data.setQuestProgress(0);
                        data.setQuestId(questId + 1);
                    } else data.setQuestProgress(wave);
                }
                else if(questId >= 13) {
                    // From quest 13 on, every wave-1 start adds 5 to player.f_36078_ and copies
                    // the new value into the capability through setSlashXp.
                    if(wave == 1) {
                        player.f_36078_ += 5;
                        data.setSlashXp(player.f_36078_, 0);
                    }
                }
                // Start-of-game bonuses from unlocked upgrades
                if (wave == 1) {
                    // Granted here on the server: the choice packet only takes an upgrade the player was offered
                    Consumer<String> grant = id -> {
                        // Each grant looks the id up in UpgradeRegistry.ALL, applies its effect to
                        // the player and raises the upgrade count. It records the id as unlocked
                        // unless the upgrade is reutilisable.
                        UpgradeDefinition upgrade = UpgradeRegistry.ALL.get(id);
                        upgrade.applyEffect.accept(player);
                        data.setUpgradeCount(data.getUpgradeCount() + 1);
                        if (!upgrade.reutilisable) data.addUnlockedUpgrade(upgrade.id);
                    };
                    // The vitality level is added to a base of 20: a level of 3 sets both values
                    // to 23.
                    int vitality = data.getVitalityLevel() + 20;
                    AttributeInstance attribute = player.m_21051_(Attributes.f_22276_);
                    assert attribute != null;
                    attribute.m_22100_(vitality);
                    player.m_21153_(vitality);
                    int betterSword = data.getBetterSwordLevel();
                    // A level of 1 grants sword_stone only; a level of 2 or more grants
                    // sword_stone and then sword_iron.
                    if (betterSword > 0) {
                        grant.accept("sword_stone");
                        if (betterSword > 1) {
                            grant.accept("sword_iron");
                        }
                    }
                    int levelUpCount = data.getLevelUpCount();
                    // Each saved level-up count adds one to player.f_36078_, on top of any quest
                    // bonus above, and the total is copied into the capability.
                    player.f_36078_ += levelUpCount;
                    data.setSlashXp(player.f_36078_, 0);
                    int randomItemCount = data.getRandomItemCount();
                    // Thresholds read the quest id after any advance made above in this call, so
                    // completing a quest can widen the pool right away.
                    List<String> obtainable = new ArrayList<>();
                    if(data.getQuestId() >= 1)
                        obtainable.add("leather_leggings");
                    if(data.getQuestId() >= 3)
                        obtainable.add("leather_boots");
                    if(data.getQuestId() >= 6)
                        obtainable.add("leather_helmet");
                    if(data.getQuestId() >= 9)
                        obtainable.add("leather_chestplate");
                    if(data.getQuestId() >= 10)
                        obtainable.add("whip");
                    if(data.getQuestId() >= 11)
                        obtainable.add("fire_orb");
                    if(data.getQuestId() >= 12)
                        obtainable.add("grude_rod");
                    Random random = new Random();
                    // Items are drawn without replacement, so the count is capped by the pool:
                    // with quest id 6 the pool holds three items, and a count of 5 grants only
                    // those three.
                    for (int i = 0; i < randomItemCount; i++) {
                        if (obtainable.isEmpty())
                            break;
                        int index = random.nextInt(obtainable.size());
                        String chosenItem = obtainable.get(index);
                        grant.accept(chosenItem);
                        obtainable.remove(index);
                    }
                    int randomEnchantmentCount = data.getRandomEnchantmentCount();
                    for (int i = 0; i < randomEnchantmentCount; i++) {
                        // Candidates are recomputed each pass, so every draw sees the unlocked
                        // list as changed by the previous grant. The shuffle then makes the first
                        // entry a uniform pick.
                        List<UpgradeDefinition> candidates = UpgradeUtils.getAvailableUpgrades(player, data.getUnlockedUpgrades());
                        if (candidates.isEmpty()) break;
                        java.util.Collections.shuffle(candidates);
                        grant.accept(candidates.get(0).id);
                    }
                }
                // The wave and a full countdown are saved and synced before hasAttacked is
                // cleared, so quest 1's check at the next spawn covers this wave.
                data.setCurrentWave(wave);
                data.setWaveTimer(timerBetweenWave);
                SlashDataSync.syncTo(player);
                data.setHasAttacked(false);
            });
        }
        // Sent on every call, including a resume with survivors left, so the player always sees
        // the current wave number.
        player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("Wave " + wave)));
        // Counts down the wave timer every second; forces the next wave when it runs out
        ScheduledFuture<?> future = scheduler.scheduleAtFixedRate(() -> Objects.requireNonNull(player.m_20194_()).execute(() -> player.getCapability(SlashDataCapability.SLASH_DATA)
                        .ifPresent(data -> {
                            // The tick runs on the executor returned by player.m_20194_() rather
                            // than on the scheduler thread. While the player is paused or in a
                            // countdown, the timer holds its value.
                            UUID id = player.m_20148_();
                            if (SlashModeManager.isPlayerPaused(id) || data.isInCountdown())
                                return;
                            int time = data.getWaveTimer();
                            if (time > 0) {
                                data.setWaveTimer(time - 1);
                                SlashDataSync.syncTo(player);
                            } else {
                                // At zero, the timer refills, the stored wave goes up by one and
                                // startWave forces a new batch. That call cancels this task and
                                // schedules a fresh one.
                                data.setWaveTimer(timerBetweenWave);
                                int nextWave = playerWave.getOrDefault(id, 1) + 1;
                                playerWave.put(id, nextWave);
                                startWave(player, true);
                            }
                        }))
        , 1, 1, TimeUnit.SECONDS);
        // Cancels any task still stored for this player before storing the new one, so only one
        // stored countdown per player is kept.
        if (scheduledTasks.containsKey(uuid))
            scheduledTasks.get(uuid).cancel(false);
        scheduledTasks.put(uuid, future);
    }

    private static void spawnEnemy(ServerPlayer player, BlockPos spawnPos, int wave, boolean isElite) {
        ServerLevel level = player.m_284548_();
        EntityType<?> type = getEntityType();
        // Every branch places the mob at the centre of the block, finalizes its spawn, configures
        // it through initMob and only then adds it to the level.
        if (type == EntityType.f_20501_) {
            Zombie mob = new Zombie(level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            // initMob runs after the finalize step, so its scaled values are based on, and
            // replace, whatever that step set.
            initMob(player, mob, wave, isElite, "Zombie");
            if (isElite) {
                // Only elite mobs of this type get the extra item, placed in the main hand.
                mob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
            }
            level.m_7967_(mob);
        } else if (type == EntityType.f_20524_) {
            Skeleton mob = new Skeleton(EntityType.f_20524_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Skeleton");
            level.m_7967_(mob);
        } else if (type == EntityType.f_20479_) {
            Spider mob = new Spider(EntityType.f_20479_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Spider");
            level.m_7967_(mob);
        } else if (type == EntityType.f_20558_) {
            Creeper mob = new Creeper(EntityType.f_20558_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Creeper");
            level.m_7967_(mob);
        } else if (type == EntityType.f_20500_) {
            Zoglin mob = new Zoglin(EntityType.f_20500_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Zoglin");
            level.m_7967_(mob);
        } else if (type == EntityType.f_20497_) {
            WitherSkeleton mob = new WitherSkeleton(EntityType.f_20497_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Wither Skeleton");
            level.m_7967_(mob);
        } else if (type == EntityType.f_20551_) {
            Blaze mob = new Blaze(EntityType.f_20551_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Blaze");
            level.m_7967_(mob);
        } else if (type == EntityType.f_20468_) {
            MagmaCube mob = new MagmaCube(EntityType.f_20468_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Magma Cube");
            level.m_7967_(mob);
        } else if (type == EntityType.f_20512_) {
            PiglinBrute mob = new PiglinBrute(EntityType.f_20512_, level);
            mob.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            initMob(player, mob, wave, isElite, "Piglin Brute");
            level.m_7967_(mob);
        }
    }

    // Weighted roll over ENTITY_WEIGHTS
    private static EntityType<?> getEntityType() {
        // With a roll of 0.80, the running sum passes 0.31, 0.46 and 0.73 and first reaches 0.80
        // or more at 0.93, so the fourth entry is returned.
        double roll = random.nextDouble();
        double cumulative = 0.0;
        for (Pair<EntityType<?>, Double> entry : ENTITY_WEIGHTS) {
            cumulative += entry.getRight();
            if (roll <= cumulative) {
                return entry.getLeft();
            }
        }
        // Reached only if the roll exceeds the running total left by floating-point rounding; it
        // falls back to the first entry's type.
        return EntityType.f_20501_;
    }

    private static void initMob(ServerPlayer player, Mob mob, int wave, boolean isElite, String name) {
        // The same three calls are repeated by rebuildEnemyList on every tagged mob it finds.
        mob.m_6710_(player);
        mob.m_6703_(player);
        mob.m_21561_(true);
        mob.m_21530_();
        // rebuildEnemyList matches these two strings in m_19880_(), the second one limiting it to
        // mobs spawned for this player.
        mob.m_20049_("slash_wave");
        mob.m_20049_("owner_" + player.m_20148_());
        // The priority-1 goal looks for ServerPlayer instances. The priority-2 goal looks for
        // Skeleton instances whose m_19880_() contains "summoned_by_player", with a check interval
        // of 10.
        mob.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(mob, ServerPlayer.class, true));
        mob.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                mob, Skeleton.class, 10, true, false,
                target -> target.m_19880_().contains("summoned_by_player")));
        Objects.requireNonNull(mob.m_21051_(Attributes.f_22277_)).m_22100_(512.0);
        double baseSpeed = Objects.requireNonNull(mob.m_21051_(Attributes.f_22279_)).m_22115_();
        // Speed grows by one percent per wave: at wave 50 the base value is multiplied by 1.5.
        Objects.requireNonNull(mob.m_21051_(Attributes.f_22279_))
                .m_22100_(baseSpeed * (1.0f + wave / 100.0f));
        int playerLvl = player.getCapability(SlashDataCapability.SLASH_DATA).map(ISlashData::getSlashLevel).orElse(0);
        if (isElite) {
            // Elites get double the normal value: at wave 10, normal mobs get 40 and elites get
            // 80. m_5634_ is then called with m_21233_() so the mob starts from the new value.
            Objects.requireNonNull(mob.m_21051_(Attributes.f_22276_)).m_22100_((20 + wave * 2) * 2);
            mob.m_5634_(mob.m_21233_());
            // The duration of Integer.MAX_VALUE keeps the effect on for the mob's whole life in
            // practice.
            mob.m_7292_(new MobEffectInstance(MobEffects.f_216964_, Integer.MAX_VALUE, 0, true, true, true));
            // Elite level is five times the normal level: at wave 10 a normal mob is Lv.3 and an
            // elite is Lv.15.
            int lvl = (1 + wave / 4) * 5;
            String clr = getColorCode(playerLvl, lvl);
            mob.m_6593_(Component.m_237113_(clr + "Lv." + lvl + " Elite " + name));
        } else {
            Objects.requireNonNull(mob.m_21051_(Attributes.f_22276_)).m_22100_(20 + wave * 2);
            mob.m_5634_(mob.m_21233_());
            int lvl = 1 + wave / 4;
            String clr = getColorCode(playerLvl, lvl);
            mob.m_6593_(Component.m_237113_(clr + "Lv." + lvl + " " + name));
        }
        // Damage grows by 4% per wave: at wave 10 the base value is multiplied by 1.4.
        double baseDamage = Objects.requireNonNull(mob.m_21051_(Attributes.f_22281_)).m_22115_();
        Objects.requireNonNull(mob.m_21051_(Attributes.f_22281_))
                .m_22100_(baseDamage * (1.0f + wave / 25.0f));
        double baseKnockbackResistance = Objects.requireNonNull(mob.m_21051_(Attributes.f_22278_)).m_22115_();
        // Adds 0.01 per wave and is capped at 1.0. From a base of 0, wave 30 gives 0.3, and the
        // cap is reached at wave 100.
        double newKnockbackResistance = Math.min(1.0D, baseKnockbackResistance + 0.01D * wave);
        Objects.requireNonNull(mob.m_21051_(Attributes.f_22278_)).m_22100_(newKnockbackResistance);
        mob.m_20340_(true);
    }

    public static void onMobKilled(ServerPlayer player, boolean isElite) {
        UUID uuid = player.m_20148_();
        // With no entry, the default of 1 gives 0, so a kill with no tracked wave starts the next
        // wave at once.
        int left = remainingEnemies.getOrDefault(uuid, 1) - 1;
        remainingEnemies.put(uuid, left);
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            // Emeralds are awarded before the wave check: 3 for an elite, 1 otherwise.
            data.addSlashEmeralds(isElite ? 3 : 1);
            SlashDataSync.syncTo(player);
        });
        // The wave is advanced here, so the startWave call below reads the new number from
        // playerWave and forces a fresh batch.
        if (left <= 0) {
            ResetTimers(uuid);
            int nextWave = playerWave.getOrDefault(uuid, 1) + 1;
            playerWave.put(uuid, nextWave);
            startWave(player, true);
        }
    }

    public static void resetPlayer(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        // With both entries gone, the next startWave reads the wave from the capability, which is
        // set back to 1 below.
        playerWave.remove(uuid);
        remainingEnemies.remove(uuid);
        ResetTimers(uuid);
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            // Only quest 4's progress is cleared on reset; other quests keep their progress.
            if(data.getQuestId() == 4)
                data.setQuestProgress(0);
            data.setCurrentWave(1);
            SlashDataSync.syncTo(player);
        });
    }

    static void ResetTimers(UUID uuid) {
        // Removing and cancelling with false lets a tick already in progress finish, while no
        // further ticks run.
        Optional.ofNullable(scheduledTasks.remove(uuid))
                .ifPresent(task -> task.cancel(false));
    }

    public static boolean hasActiveWave(UUID uuid) {
        return playerWave.containsKey(uuid);
    }

    public static int remainingEnemies(UUID uuid) {
        return remainingEnemies.getOrDefault(uuid, 0);
    }

    public static void incrementEnemyCount(UUID uuid) {
        // Starts from 0 when absent; each increment means one more kill is needed before
        // onMobKilled starts the next wave.
        remainingEnemies.put(uuid, remainingEnemies.getOrDefault(uuid, 0) + 1);
    }

    private static String getColorCode(int playerLvl, int mobLvl) {
        // For a player at level 5, mob levels up to 4, 5, 6, 7 or 8, and 9 or more fall into the
        // five branches in order.
        if (mobLvl < playerLvl) return "§2";
        else if (mobLvl > playerLvl + 3) return "§4";
        else if (mobLvl > playerLvl + 1) return "§c";
        else if (mobLvl > playerLvl) return "§e";
        else return "§a";
    }

    public static void rebuildEnemyList(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        ServerLevel level = player.m_284548_();
        int count = 0;
        // Only living mobs within the area player.m_20191_().m_82400_(128) that carry both tags
        // are counted and re-linked to the player.
        for (Mob mob : level.m_45976_(Mob.class, player.m_20191_().m_82400_(128))) {
            if (mob.m_19880_().contains("slash_wave") && mob.m_19880_().contains("owner_" + uuid)
                    && mob.m_6084_()) {
                count++;
                mob.m_6710_(player);
                mob.m_6703_(player);
                mob.m_21561_(true);
            }
        }
        remainingEnemies.put(uuid, count);
        // A count of 0 makes startWave spawn a fresh batch. Otherwise it only resends the title
        // and restarts the countdown, because newWave is false.
        startWave(player, false);
    }
}
