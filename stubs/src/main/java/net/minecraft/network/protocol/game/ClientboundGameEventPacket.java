// Stand-in: the packet that tells the client of a game event (e.g. a game mode change) with a parameter.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundGameEventPacket implements Packet<Object> {
    public static final Type f_132156_ = new Type(3);

    private final Type event;
    private final float param;

    public ClientboundGameEventPacket(Type event, float param) {
        this.event = event;
        this.param = param;
    }

    public static class Type {
        private final int id;

        public Type(int id) {
            this.id = id;
        }

        public int id() {
            return id;
        }
    }
}
