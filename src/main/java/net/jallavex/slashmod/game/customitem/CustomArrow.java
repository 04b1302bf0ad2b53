/*
 * Defines an arrow entity carrying explosive, slowing and poison levels, set only through the
 * create factory, and applies them on impact. In m_6532_ the effects run only while the level's
 * m_5776_ is false: first an explosion for any hit type, then slowness and CUSTOM_POISON on a
 * living entity that was hit. Afterwards m_146870_ is called on the arrow whatever the side or
 * outcome.
 */
package net.jallavex.slashmod.game.customitem;

import net.jallavex.slashmod.game.ModEffects;
import net.jallavex.slashmod.game.ModEntities;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

public class CustomArrow extends AbstractArrow {
    private int explosiveLevel = 0;
    private int slowingLevel = 0;
    private int poisonLevel = 0;

    public CustomArrow(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    public CustomArrow(EntityType<? extends AbstractArrow> entityType, LivingEntity owner, Level level) {
        super(entityType, owner, level);
    }

    /**
     * Levels of 0 or below switch the matching effect off, since each is checked with > 0; the
     * constructors alone leave all three at 0.
     */
    public static CustomArrow create(Level level, LivingEntity owner, int explosive, int slowing, int poison) {
        CustomArrow arrow = new CustomArrow(ModEntities.CUSTOM_ARROW.get(), owner, level);
        arrow.explosiveLevel = explosive;
        arrow.slowingLevel = slowing;
        arrow.poisonLevel = poison;
        return arrow;
    }

    @Override
    protected void m_6532_(@NotNull HitResult result) {
        super.m_6532_(result);

        if (!this.m_9236_().m_5776_()) {
            if (this.explosiveLevel > 0) {
                // The level itself is the explosion strength, e.g. explosiveLevel 3 gives 3.0, and
                // it fires on block hits as well as entity hits.
                this.m_9236_().m_254849_(this.m_19749_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.explosiveLevel, Level.ExplosionInteraction.NONE);
            }

            if (result.m_6662_() == HitResult.Type.ENTITY) {
                Entity hitEntity = ((EntityHitResult)result).m_82443_();

                if (hitEntity instanceof LivingEntity living) {
                    if (this.slowingLevel > 0) {
                        int duration = 200;
                        // Amplifier is level - 1, so slowingLevel 1 gives amplifier 0 and 3 gives
                        // 2; 200 ticks last 10 seconds.
                        int amplifier = this.slowingLevel - 1;
                        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, amplifier, true, true, true));
                    }

                    if (this.poisonLevel > 0) {
                        int duration = 200;
                        int amplifier = this.poisonLevel - 1;
                        living.m_7292_(new MobEffectInstance(ModEffects.CUSTOM_POISON.get(), duration, amplifier, true, true, true));
                    }
                }
            }
        }

        // Sits outside the side check, so it runs on every hit, including non-living entities and
        // blocks.
        this.m_146870_();
    }

    @Override
    @NotNull
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    @NotNull
    public EntityType<?> m_6095_() {
        // Reports CUSTOM_ARROW even if a constructor received a different EntityType.
        return ModEntities.CUSTOM_ARROW.get();
    }
}
