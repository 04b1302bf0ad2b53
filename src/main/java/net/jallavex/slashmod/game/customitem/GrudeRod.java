/*
 * Implements a held-use item that, during use, strikes the nearest Monster within 12 blocks and
 * chains the hit to further monsters with damage, particles and sound. m_5929_ allows a strike
 * only when level.f_46443_ is false and a per-player countdown has run out; strikeTarget then
 * walks a chain whose length and damage both derive from the player's SPARKS value. Arc records go
 * into the static activeArcs only in a client environment and are drawn and aged by m_6883_ when
 * f_46443_ is true, so that queue is the only link between the two halves.
 */
package net.jallavex.slashmod.game.customitem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;

public class GrudeRod extends Item {
    /**
     * Static, so every rod stack and every player share one queue of arcs.
     */
    private static final Queue<ElectricArc> activeArcs = new ConcurrentLinkedQueue<>();
    private static final int ATTACK_COOLDOWN = 5;
    /**
     * Static per-player countdown shared by all rod stacks; an entry outlives a use, so a new use
     * can begin partway through an old cooldown.
     */
    private static final Map<Player, Integer> cooldownMap = new HashMap<>();

    public GrudeRod(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 72000;
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5929_(@NotNull Level level, @NotNull LivingEntity user, @NotNull ItemStack stack, int remainingUseDuration) {
        if (user instanceof Player player) {
            // Strikes, and the ServerLevel cast in strikeTarget, depend on this early return when
            // f_46443_ is true.
            if (level.f_46443_) {
                return;
            }

            // A strike sets the count to 5 and the next five calls only lower it to 0, so strikes
            // land on every sixth call.
            int ticksLeft = cooldownMap.getOrDefault(player, 0);
            if (ticksLeft > 0) {
                cooldownMap.put(player, ticksLeft - 1);
                return;
            }

            cooldownMap.put(player, ATTACK_COOLDOWN);

            double range = 12.0;
            LivingEntity target = findNearestEnemy(level, player, range);

                if (target != null) {
                    // targetNumber is both chain length and damage base: 3 allows three targets at
                    // 3 * 1.5 - 0.5 = 4.0 each, while 0 makes strikeTarget's loop run zero times,
                    // though the cooldown is already set.
                    int targetNumber = EnchantmentHelper.m_44836_(ModEnchantments.SPARKS.get(), player);
                    float damage = targetNumber * 1.5f - 0.5f;

                    strikeTarget(level, player, target, targetNumber, damage);
                }
            }
    }

    /**
     * Searches a cube grown by range around the player's box, so corners reach beyond 12, and
     * keeps the smallest m_20270_ distance; null when nothing passes.
     */
    private LivingEntity findNearestEnemy(Level level, Player player, double range) {
        return level.m_6443_(
                        LivingEntity.class,
                        player.m_20191_().m_82400_(range),
                        e -> isValidTarget(player, e)
                )
                .stream()
                .min(Comparator.comparingDouble(candidate -> candidate.m_20270_(player)))
                .orElse(null);
    }

    /**
     * Used by both the first-target search and the chain search, so a rule added here applies to
     * every link.
     */
    private boolean isValidTarget(Player player, LivingEntity entity) {
        if (entity == player) return false;
        if (!entity.m_6084_()) return false;
        if (!(entity instanceof Monster)) return false;
        if (entity.m_19880_().contains("summoned_by_player")) return false;

        return true;
    }

    /**
     * Damage is the same for each link, and each hop is measured from the previous victim rather
     * than the player.
     */
    private void strikeTarget(Level level, Player player, LivingEntity firstTarget, int jumps, float damage) {
        LivingEntity currentTarget = firstTarget;
        List<LivingEntity> struck = new ArrayList<>();

        for (int i = 0; i < jumps && currentTarget != null; i++) {
            // Added before the next search so a victim can never be its own successor;
            // struck.get(i - 1) below relies on exactly one entry per pass.
            struck.add(currentTarget);

            currentTarget.m_6469_(level.m_269111_().m_269104_(player, player), damage);

            for (int p = 0; p < 8; p++) {
                // Eight particles per victim, scattered up to 0.5 either side on x and z at half
                // the victim's height.
                double px = currentTarget.m_20185_() + (level.f_46441_.m_188500_() - 0.5);
                double py = currentTarget.m_20186_() + currentTarget.m_20206_() / 2.0f;
                double pz = currentTarget.m_20189_() + (level.f_46441_.m_188500_() - 0.5);
                ((ServerLevel) level).m_8767_(
                        ParticleTypes.f_175830_,
                        px, py, pz,
                        1, 0, 0, 0, 0
                );
            }

            level.m_5594_(
                    null,
                    currentTarget.m_20183_(),
                    SoundEvents.f_12374_,
                    SoundSource.PLAYERS,
                    0.5f,
                    1.2f
            );

            // The first arc starts at the player's eyes, later ones at the previous target's body center
            Vec3 startVec;
            if (i == 0) {
                startVec = player.m_20299_(1.0f).m_82549_(
                        player.m_20154_().m_82490_(0.5)
                );
            } else {
                LivingEntity previousTarget = struck.get(i - 1);
                startVec = new Vec3(
                        previousTarget.m_20185_(),
                        previousTarget.m_20186_() + previousTarget.m_20206_() / 2.0f,
                        previousTarget.m_20189_()
                );
            }

            // Effectively final copy for the lambda, since currentTarget is reassigned at the end
            // of each pass.
            LivingEntity finalCurrentTarget = currentTarget;
            LivingEntity nextTarget = level.m_6443_(
                            LivingEntity.class,
                            currentTarget.m_20191_().m_82400_(6.0),
                            e -> isValidTarget(player, e)
                                    && !struck.contains(e)
                    )
                    .stream()
                    .min(Comparator.comparingDouble(
                            candidate -> candidate.m_20270_(finalCurrentTarget)
                    ))
                    .orElse(null);

            if (FMLEnvironment.dist.isClient()) { // only a client draws and removes arcs
                activeArcs.add(new ElectricArc(
                        startVec.f_82479_,
                        startVec.f_82480_,
                        startVec.f_82481_,
                        currentTarget.m_20185_(),
                        currentTarget.m_20186_() + currentTarget.m_20206_() / 2.0f,
                        currentTarget.m_20189_(),
                        5
                ));
            }
            // A null here ends the chain before jumps is reached.
            currentTarget = nextTarget;
        }
    }

    @Override
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slotId, boolean isSelected){
        // Every call ages all queued arcs by one, so if this runs for several rod stacks, each run
        // ages the same arcs.
        if(level.f_46443_){
            Iterator<ElectricArc> iterator = activeArcs.iterator();
            while(iterator.hasNext()){
                ElectricArc arc = iterator.next();
                drawElectricArc(level, arc);
                arc.ticksRemaining--;
                if(arc.ticksRemaining <= 0){
                    iterator.remove();
                }
            }
        }
    }

    private void drawElectricArc(Level level, ElectricArc arc){
        // Eight steps give nine points, t = 0, 0.125 ... 1, so both ends are drawn; t = 0.5 lands
        // at the midpoint before jitter.
        int steps = 8;
        for(int i = 0; i <= steps; i++){
            double t = (double) i / steps;

            // The jitter (m_188500_() - 0.5) * 0.15 is drawn anew per axis, point and call, so the
            // line's shape changes on each draw.
            double x = arc.startX + (arc.endX - arc.startX) * t
                    + (level.f_46441_.m_188500_() - 0.5) * 0.15;

            double y = arc.startY + (arc.endY - arc.startY) * t
                    + (level.f_46441_.m_188500_() - 0.5) * 0.15;

            double z = arc.startZ + (arc.endZ - arc.startZ) * t
                    + (level.f_46441_.m_188500_() - 0.5) * 0.15;
            level.m_7106_(
                    ParticleTypes.f_175830_,
                    x, y, z,
                    0, 0, 0
            );
        }
    }
}
