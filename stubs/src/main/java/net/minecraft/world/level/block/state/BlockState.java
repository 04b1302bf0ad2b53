// Stand-in: a block in the world (one state per block).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }
}
