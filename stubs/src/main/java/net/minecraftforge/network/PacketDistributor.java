// Stand-in: names who a packet goes to (only PLAYER: one server player).
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(target);
    }

    public static class PacketTarget {
        private final Supplier<?> target;

        PacketTarget(Supplier<?> target) {
            this.target = target;
        }

        /** Internal: the player the packet goes to. */
        public ServerPlayer player() {
            return (ServerPlayer) target.get();
        }
    }
}
