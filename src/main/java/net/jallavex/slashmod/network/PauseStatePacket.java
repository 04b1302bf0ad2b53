/*
 * Carries a single boolean telling whether the sending player is paused. The buffer constructor
 * and toBytes must read and write exactly that one boolean, in matching order. handle stores the
 * flag in SlashModeManager on the main thread, keyed by the player's m_20148_ value.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PauseStatePacket {
    private final boolean paused;

    public PauseStatePacket(boolean paused) {
        this.paused = paused;
    }

    public PauseStatePacket(FriendlyByteBuf buf) {
        this.paused = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(paused);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                SlashModeManager.setPlayerPaused(player.m_20148_(), paused);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
