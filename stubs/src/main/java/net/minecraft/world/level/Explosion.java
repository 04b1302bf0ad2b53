// Stand-in: one explosion: where, who set it off, and the blocks it will break (a list handlers may change).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Entity exploder;
    private final Vec3 position;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Entity exploder, double x, double y, double z) {
        this.exploder = exploder;
        this.position = new Vec3(x, y, z);
    }

    public Entity getExploder() { return exploder; }
    public Vec3 getPosition() { return position; }
    public List<BlockPos> m_46081_() { return toBlow; }
}
