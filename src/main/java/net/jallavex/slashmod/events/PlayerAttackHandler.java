/*
 * Runs an automatic sweep attack on a timer for players whose f_35974_ list holds a SwordItem. In
 * the END phase of each player tick, a countdown kept per UUID is decremented. When it reaches
 * zero, players with AUTO_SWEEP get performAutoSweepAttack, which damages living entities in a
 * forward cone, plays a sound and sends that player a SweepEffectPacket. The countdown is then
 * reset, including for players without the enchantment.
 */
package net.jallavex.slashmod.events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.jallavex.slashmod.network.ModNetwork;
import net.jallavex.slashmod.network.SweepEffectPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class PlayerAttackHandler {

    private static final int COOLDOWN_TICKS = 100; // 5 seconds
    /**
     * Keyed by UUID and never pruned; a missing entry counts as 0, so a player's first qualifying
     * tick fires at once.
     */
    private static final Map<UUID, Integer> cooldownMap = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        UUID uuid = player.m_20148_();

        boolean hasSword = player.m_150109_().f_35974_.stream()
                .anyMatch(item -> item.m_41720_() instanceof SwordItem);

        // A player without a sword keeps a frozen countdown until a sword is back in that list.
        if (!hasSword) return;

        int cooldown = cooldownMap.getOrDefault(uuid, 0);
        if (cooldown > 0) {
            cooldownMap.put(uuid, cooldown - 1);
            return;
        }

        int autoSweepLevel = EnchantmentHelper.m_44836_(ModEnchantments.AUTO_SWEEP.get(), player);

        if (autoSweepLevel > 0) {
            performAutoSweepAttack(player);
        }

        // Reduce cooldown by 15 ticks per level of Auto Sweep
        cooldownMap.put(uuid, COOLDOWN_TICKS - (15 * autoSweepLevel));
    }

    private static void performAutoSweepAttack(Player player) {
        Level level = player.m_9236_();

        // The 2.0 radius grows 20% per level: level 1 gives 2.4 and level 3 gives 3.2.
        double baseRadius = 2.0;
        int autoSweepLevel = EnchantmentHelper.m_44836_(ModEnchantments.AUTO_SWEEP.get(), player);

        // +20% range per level
        double sweepRadius = baseRadius * (1.0 + 0.2 * autoSweepLevel);

        Vec3 playerLook = player.m_20154_().m_82541_();

        List<LivingEntity> targets = level.m_6443_(
                LivingEntity.class,
                player.m_20191_().m_82400_(sweepRadius),
                entity -> {
                    if (entity == player || !entity.m_6084_() || !player.m_142582_(entity) || entity.m_6095_() == EntityType.f_20555_) {
                        return false;
                    }
                    Vec3 toTarget = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    double dot = playerLook.m_82526_(toTarget);
                    // With both vectors of unit length, a dot product above 0.5 keeps only targets
                    // less than 60° off the look direction.
                    return dot > 0.5;
                }
        );

        // Base damage + 2 per Auto Sweep level, scaled by the Sweeping Edge level
        int sweeping_Edge_Level = EnchantmentHelper.m_44836_(Enchantments.f_44983_, player);
        // Auto Sweep 2 with Sweeping Edge 3 gives 1 + 4 × 3/4 = 4.0; with no Sweeping Edge the
        // fraction is 0 and damage stays at 1.0.
        float damage = 1.0F + (autoSweepLevel * 2) * ((float) sweeping_Edge_Level / (sweeping_Edge_Level + 1));

        for (LivingEntity target : targets) {
            target.m_6469_(level.m_269111_().m_269075_(player), damage);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_,
                SoundSource.PLAYERS,
                1.0F,
                1.0F);

        Vec3 look = player.m_20154_();
        // The effect position adds the look components to the player's coordinates, with an extra
        // 1.0 on the vertical axis.
        Vec3 pos = new Vec3(player.m_20185_() + look.f_82479_, player.m_20186_() + 1.0 + look.f_82480_, player.m_20189_() + look.f_82481_);
        float yaw = player.m_146908_();

        // Sent only to the sweeping player through PacketDistributor.PLAYER, which needs the
        // Player cast to ServerPlayer.
        ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                new SweepEffectPacket(pos.f_82479_, pos.f_82480_, pos.f_82481_, yaw, sweepRadius)
        );
    }
}
