/*
 * Implements a sword dash for players in slash mode. handleDash checks the capability flag, a held
 * SwordItem, the DASH_SLASH level and the held item's cooldown. performDash then pushes the player
 * along their look vector and damages living entities in a box around the path. Afterward the held
 * item gets a cooldown that shortens with each enchantment level. getSwordAttackDamage supplies
 * the damage dealt to each target from the sword's main-hand modifiers.
 */
package net.jallavex.slashmod.events;

import com.google.common.collect.Multimap;

import java.util.List;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.jallavex.slashmod.util.DashInvulnerabilityManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DashHandler {
    public static void handleDash(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                if (data.isInSlashMode()) {
                    ItemStack heldItem = player.m_21205_();
                    if (!player.m_9236_().m_5776_() && heldItem.m_41720_() instanceof SwordItem) {
                        int dashLevel = EnchantmentHelper.m_44836_(ModEnchantments.DASH_SLASH.get(), player);
                        if (dashLevel > 0 && !player.m_36335_().m_41519_(heldItem.m_41720_())) {
                            performDash(player, heldItem, dashLevel);
                            // Cooldown is 240 minus 40 per level: level 1 gives 200 and level 3
                            // gives 120, while level 6 or higher reaches 0 or below.
                            int baseCooldown = 240;
                            int reduction = dashLevel * 40;
                            int actualCooldown = baseCooldown - reduction;
                            player.m_36335_().m_41524_(heldItem.m_41720_(), actualCooldown);
                        }
                    }
                }
            });
        }
    }

    private static void performDash(Player player, ItemStack sword, int dashLevel) {
        // The normalised look vector is both the push direction and the axis of the hit box.
        Vec3 look = player.m_20154_().m_82541_();
        double dashDistance = 2.0;

        // Distance is 2 at level 1 and 4 at any higher level; it doubles once and does not keep
        // scaling.
        if (dashLevel > 1) {
            dashDistance *= 2.0;
        }

        if (player instanceof ServerPlayer) {
            // Invulnerability for 10 ticks is granted before the push and the damage pass.
            DashInvulnerabilityManager.makeTemporarilyInvulnerable((ServerPlayer) player, 10); // ~0.5s of invulnerability
        }

        player.m_20256_(look.m_82490_(dashDistance));
        player.f_19864_ = true;

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // The box runs from the position read here to a point dashDistance along the look, then
        // 2.0 is passed to adjust it.
        Vec3 start = player.m_20182_();
        Vec3 end = start.m_82549_(look.m_82490_(dashDistance));

        AABB dashArea = new AABB(start, end).m_82400_(2.0);

        // Targets exclude the dashing player and entities of type f_20555_.
        List<LivingEntity> targets = player.m_9236_().m_6443_(LivingEntity.class, dashArea,
                entity -> entity != player
                        && entity.m_6084_()
                        && player.m_142582_(entity)
                        && entity.m_6095_() != EntityType.f_20555_);

        // With a modifier amount of 6, each target takes 3 at level 1 or 2 and the full 6 at level
        // 3.
        float dashDamage = getSwordAttackDamage(sword);

        // dash levels up to 2 deal half damage
        if (dashLevel <= 2) {
            dashDamage /= 2;
        }

        for (LivingEntity target : targets) {
            // A new damage source is built from the player for each target.
            DamageSource source = player.m_269291_().m_269075_(player);
            target.m_6469_(source, dashDamage);
        }
    }

    /**
     * Returns the amount of the first modifier found under that attribute in the main-hand slot
     * and ignores any others and their operation; if there are none it falls back to 1.0.
     */
    private static float getSwordAttackDamage(ItemStack sword) {
        Multimap<Attribute, AttributeModifier> modifiers = sword.m_41638_(EquipmentSlot.MAINHAND);

        for (AttributeModifier modifier : modifiers.get(Attributes.f_22281_)) {
            return (float) modifier.m_22218_();
        }

        return 1.0F;
    }
}
