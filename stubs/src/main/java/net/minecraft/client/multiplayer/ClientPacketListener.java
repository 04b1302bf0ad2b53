// Stand-in: the client's connection to the integrated server; a command runs there as the player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class ClientPacketListener {
    public void m_246623_(String command) {
        MinecraftServer server = Minecraft.m_91087_().m_91092_();
        if (server != null && server.getPlayer() != null) server.performCommand(server.getPlayer(), command);
    }
}
