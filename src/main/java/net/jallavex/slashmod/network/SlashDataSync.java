/*
 * Carries the whole slash data capability as one NBT tag from server to client. syncTo saves the
 * server copy and sends it to a single player, and the client handler loads it into the local
 * player's capability. The server handlers call syncTo after they change data, so the client view
 * follows.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SlashDataSync {

    private final CompoundTag tag;

    public SlashDataSync(CompoundTag tag) {
        this.tag = tag;
    }

    public static void encode(SlashDataSync msg, FriendlyByteBuf buf) {
        buf.m_130079_(msg.tag);
    }

    public static SlashDataSync decode(FriendlyByteBuf buf) {
        return new SlashDataSync(buf.m_130260_());
    }

    /**
     * The load is queued onto the client thread. If there is no local player yet, the tag is
     * dropped and not kept for later.
     */
    public static void handle(SlashDataSync msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player == null) return;

            player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                data.load(msg.tag);
            });
        });
        ctx.get().setPacketHandled(true);
    }

    // Envoi des données du cap vers le client
    public static void syncTo(ServerPlayer player) {
        // Sends nothing when the player lacks the capability. Otherwise the result of save() goes
        // only to this player's own connection.
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            CompoundTag tag = data.save();
            ModNetwork.CHANNEL.sendTo(new SlashDataSync(tag), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        });
    }
}
