/*
 * Harmful MobEffect whose m_6584_ picks a tick interval from the amplifier and returns true on
 * multiples of it, while m_6742_ passes 1.0F to m_6469_ as long as m_21223_ stays above 1.0F.
 */
package net.jallavex.slashmod.game.customeffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CustomPoisonEffect extends MobEffect {
    public CustomPoisonEffect() {
        super(MobEffectCategory.HARMFUL, 0x4E9331);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 증폭 레벨에 따라 데미지 간격(틱)을 정함
        int interval;
        switch (amplifier) {
            case 0 ->
                interval = 25;
            case 1 ->
                interval = 8;
            // Amplifier 2 gives 8>>2=2 and amplifier 3 or higher gives 1, and Math.max keeps the
            // interval from reaching 0 before it is used in the modulus.
            default ->
                interval = Math.max(1, 8 >> amplifier);
        }
        return duration % interval == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // 체력이 1.0 이하가 되면 더 이상 데미지를 주지 않음
        if (entity.m_21223_() > 1.0F) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269425_(), 1.0F);
        }
    }
}
