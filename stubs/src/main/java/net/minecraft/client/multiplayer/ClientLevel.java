// Stand-in: the client's copy of the level the player is in (client side; blocks and entities stay with the server).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true, serverRegistries());
    }

    // The client gets its registries from the server it joins.
    private static RegistryAccess serverRegistries() {
        MinecraftServer server = Minecraft.m_91087_().m_91092_();
        Level overworld = server == null ? null : server.m_129880_(Level.f_46428_);
        return overworld == null ? new RegistryAccess() : overworld.m_9598_();
    }
}
