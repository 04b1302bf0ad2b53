/*
 * Carries the game-over details from server to client and, on the client thread, opens
 * SlashGameOverScreen with the killer's name, the wave and the level.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.jallavex.slashmod.client.SlashGameOverScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenGameOverScreenPacket {
    private final String killerName;
    private final String wave;
    private final String level;

    /**
     * Wave and level are held as strings, so an int such as wave 7 goes out as "7"; decode parses
     * both back to ints and this constructor turns them into strings again.
     */
    public OpenGameOverScreenPacket(String killerName, int wave, int level) {
        this.killerName = killerName;
        this.wave = String.valueOf(wave);
        this.level = String.valueOf(level);
    }

    /**
     * Fields are written killer, wave, level; decode reads them in that same order.
     */
    public static void encode(OpenGameOverScreenPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.killerName);
        buf.m_130070_(msg.wave);
        buf.m_130070_(msg.level);
    }

    public static OpenGameOverScreenPacket decode(FriendlyByteBuf buf) {
        return new OpenGameOverScreenPacket(buf.m_130277_(), Integer.parseInt(buf.m_130277_()), Integer.parseInt(buf.m_130277_()));
    }

    public static void handle(OpenGameOverScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft.m_91087_().m_91152_(new SlashGameOverScreen(msg.killerName, msg.wave, msg.level));
        });
        ctx.get().setPacketHandled(true);
    }
}
