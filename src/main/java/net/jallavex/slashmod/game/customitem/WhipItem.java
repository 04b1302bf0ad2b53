/*
 * Gives a weapon two server-side actions that share one targeting scan: a swing strikes the
 * nearest living entity in a narrow cone within short reach, and using the item pulls the nearest
 * one in a longer cone onto the player. Both scans stretch the player's bounding box along the
 * look vector and grow it by one block. From that box they keep the entity whose body centre is
 * closest to the eyes, among those lying inside the cone.
 */
package net.jallavex.slashmod.game.customitem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WhipItem extends AxeItem {

    public WhipItem(Tier tier, Item.Properties properties) {
        // Passes a zero attack-damage bonus and a -1.2 attack-speed modifier to the axe base, so
        // damage is the tier's own.
        super(tier, 0.0F, -1.2F, properties);
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof Player player && !player.m_9236_().f_46443_) {
            double range = 4.5;
            Vec3 look = player.m_20154_();
            Vec3 start = player.m_146892_();

            LivingEntity target = null;
            // Starts one past the reach, so a scanned entity wins only if it is closer than 5.5
            // blocks to the eyes. The inflated box can hold entities slightly farther than that,
            // and those are skipped.
            double closestDistance = range + 1;

            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1), ent -> ent != player && ent.m_6084_())) {
                Vec3 targetPos = e.m_20182_().m_82520_(0, e.m_20206_() * 0.5, 0);
                Vec3 dirToTarget = targetPos.m_82546_(start);

                double distance = dirToTarget.m_82553_();
                double angle = look.m_82526_(dirToTarget.m_82541_());

                // The value is the cosine between the look vector and the target direction, so
                // 0.95 keeps targets within about 18 degrees of it. A mob 3 blocks ahead and 1.5
                // to the side gives 3/3.35, about 0.89, and is ignored.
                if (angle > 0.95 && distance < closestDistance) {
                    closestDistance = distance;
                    target = e;
                }
            }

            if (target != null) {
                player.m_5706_(target);
            }
        }

        return true;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!level.f_46443_) {

            double range = 10;
            Vec3 look = player.m_20154_();
            Vec3 start = player.m_146892_();

            LivingEntity target = null;
            double closestDistance = range + 1;

            for (LivingEntity e : level.m_6443_(LivingEntity.class, player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1), ent -> ent != player && ent.m_6084_())) {
                Vec3 targetPos = e.m_20182_().m_82520_(0, e.m_20206_() * 0.5, 0);
                Vec3 dirToTarget = targetPos.m_82546_(start);

                double distance = dirToTarget.m_82553_();
                double angle = look.m_82526_(dirToTarget.m_82541_());

                if (angle > 0.95 && distance < closestDistance) {
                    closestDistance = distance;
                    target = e;
                }
            }

            if (target != null) {
                Vec3 playerPos = player.m_20182_();
                // Places the target at the player's feet position and clears its velocity, so it
                // keeps none of its earlier momentum.
                target.m_6034_(playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_);
                target.m_20256_(Vec3.f_82478_);
            }
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}
