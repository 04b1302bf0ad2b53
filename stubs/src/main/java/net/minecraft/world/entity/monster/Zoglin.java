// Stand-in: a zoglin (40 health, hits for 6, resists knockback).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zoglin extends Monster {
    public Zoglin(EntityType<? extends Zoglin> type, Level level) {
        super(type, level);
        // Speed 0.25; the game's zoglin uses 0.3.
        baseStats(40, 6, 0.25);
        m_21051_(Attributes.f_22278_).m_22100_(0.6);
    }
}
