// Stand-in: a creeper (20 health; it explodes rather than hits).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
        baseStats(20, 2, 0.25);
    }
}
