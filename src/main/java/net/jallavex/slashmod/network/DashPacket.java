/*
 * A network message with no payload: encode writes nothing and decode builds a fresh instance. The
 * packet's arrival alone asks the server to run DashHandler.handleDash for the player who sent it.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.jallavex.slashmod.events.DashHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class DashPacket {

    public static void encode(DashPacket msg, FriendlyByteBuf buf) {
    }

    public static DashPacket decode(FriendlyByteBuf buf) {
        return new DashPacket();
    }

    public static void handle(DashPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Handling starts off the main server thread, so the dash is queued onto it. A null
        // sender, meaning no player, is ignored.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                DashHandler.handleDash(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
