/*
 * Handles the server side of the game-over screen. The client sends one action string, and the
 * queued handler clears the awaiting-game-over flag in the player's slash data before it restarts,
 * revives or tears down the run.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.events.SlashModeEvents;
import net.jallavex.slashmod.game.SlashModeManager;
import net.jallavex.slashmod.game.WaveManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class GameOverButtonPressedPacket {

    private final String action;

    public GameOverButtonPressedPacket(String action) {
        this.action = action;
    }

    /**
     * Writes only the action string, so decode must read back exactly that one value with the
     * matching call.
     */
    public static void encode(GameOverButtonPressedPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.action);
    }

    public static GameOverButtonPressedPacket decode(FriendlyByteBuf buf) {
        return new GameOverButtonPressedPacket(buf.m_130277_());
    }

    public static void handle(GameOverButtonPressedPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        assert player != null;
        // The switch runs later on the server thread, while the packet is marked handled at once
        // below. An action other than retry, revive or quit matches no case and does nothing.
        ctx.get().enqueueWork(() -> {
            switch (pkt.action) {
                case "retry" -> {
                    // If the player has no slash data capability, ifPresent skips the flag reset
                    // and the sync, but startNewGame still runs.
                    player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                        data.setAwaitingGameOverInput(false);
                        SlashDataSync.syncTo(player);
                    });
                    SlashModeManager.startNewGame(player);
                }
                case "revive" -> {
                    player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                        data.setAwaitingGameOverInput(false);
                        SlashDataSync.syncTo(player);
                    });
                    SlashModeManager.revivePlayer(player);
                }
                case "quit" -> {
                    player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                        data.setAwaitingGameOverInput(false);
                    });
                    // Quit clears the arena, calls m_6211_ on m_150109_(), zeroes f_36079_,
                    // f_36078_ and f_36080_, and resets wave state. It then syncs once, after all
                    // of that is reset, and only then disables slash mode.
                    SlashModeEvents.cleanSlashArena(player);
                    player.m_150109_().m_6211_();
                    player.f_36079_ = 0;
                    player.f_36078_ = 0;
                    player.f_36080_ = 0;
                    WaveManager.resetPlayer(player);
                    SlashDataSync.syncTo(player);
                    SlashModeManager.disableSlashMode(player, true);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
