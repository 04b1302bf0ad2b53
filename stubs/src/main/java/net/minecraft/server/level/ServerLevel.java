// Stand-in: a level on the integrated server, with its spawn point.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    /**
     * The spawn is fixed, while Minecraft reads the shared spawn from the level's data.
     */
    private final BlockPos spawn = new BlockPos(0, 64, 0);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, server.registryAccess());
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }
    public BlockPos m_220360_() { return spawn; }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (entity instanceof ServerPlayer player && !player.m_213877_()) players.add(player);
        }
        return players;
    }

    /** Particles draw nothing; returns how many players would have been sent them. */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Counts every player at any distance, while Minecraft sends only to players within range.
        return m_6907_().size();
    }
}
