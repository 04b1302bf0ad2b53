// Stand-in: the server's end of a player's connection: a title packet shows its text; the mod's channel writes to f_9742_.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import standin.Log;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;

    public ServerGamePacketListenerImpl(Connection connection) {
        this.f_9742_ = connection;
    }

    public void m_9829_(Packet<?> packet) {
        if (packet instanceof ClientboundSetTitleTextPacket title) Log.print("[title] " + title.getText().getString());
    }
}
