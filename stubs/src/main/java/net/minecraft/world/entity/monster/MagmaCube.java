// Stand-in: a magma cube of size 2 (4 health, hits for 3).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MagmaCube extends Monster {
    public MagmaCube(EntityType<? extends MagmaCube> type, Level level) {
        super(type, level);
        baseStats(4, 3, 0.2);
    }
}
