// Stand-in: a hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location, BlockPos pos) {
        super(location);
    }

    public Type m_6662_() {
        return Type.BLOCK;
    }
}
