/*
 * Builds a square arena around a center position. Every column from -radius to radius in both x
 * and z gets the floor state at the center's level. Above the floor, each column gets height
 * blocks: the wall state on the outer ring and the air state inside.
 */
package net.jallavex.slashmod.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ArenaBuilder {

    public static void generateArena(ServerLevel level, BlockPos center, int radius, int height) {
        BlockState floor = Blocks.f_50069_.m_49966_();
        BlockState wall = Blocks.f_50752_.m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();

        // Example: radius 2 covers x and z from -2 to 2, a 5 by 5 floor, and the 16 columns with
        // |x| or |z| equal to 2 become walls. Radius 0 gives a single column, which counts as an
        // edge and so becomes a wall.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                level.m_46597_(center.m_7918_(x, 0, z), floor);
                boolean edge = Math.abs(x) == radius || Math.abs(z) == radius;
                for (int y = 1; y <= height; y++) {
                    level.m_46597_(center.m_7918_(x, y, z), edge ? wall : air);
                }
            }
        }
    }
}
