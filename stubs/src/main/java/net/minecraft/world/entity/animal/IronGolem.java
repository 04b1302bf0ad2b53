// Stand-in: an iron golem (100 health, hits hard, not pushed).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class IronGolem extends Mob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
        baseStats(100, 15, 0.25);
        m_21051_(Attributes.f_22278_).m_22100_(1.0);
    }
}
