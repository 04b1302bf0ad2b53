// Stand-in: the packet that tells the client of a game event (e.g. a game mode change); the client here needs nothing from it.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundGameEventPacket implements Packet<Object> {
    public static final Type f_132156_ = new Type();

    public ClientboundGameEventPacket(Type event, float param) {
    }

    public static class Type {
    }
}
