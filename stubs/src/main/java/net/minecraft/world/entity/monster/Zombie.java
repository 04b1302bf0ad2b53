// Stand-in: a zombie (20 health, hits for 3).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(Level level) {
        this(EntityType.f_20501_, level);
    }

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        baseStats(20, 3, 0.23);
    }
}
