/*
 * Builds one Forge SimpleChannel for the mod and binds each packet class to it with a running
 * discriminator, then offers two send helpers: one aimed at a single server player and one from
 * the client to the server. register must run on both sides in the same order, because each
 * message is identified on the wire only by its position in that sequence.
 */
package net.jallavex.slashmod.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL = "1.0";

    /**
     * Both acceptance checks demand the exact PROTOCOL string, so a client or server reporting any
     * other version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("slashmodid", "main"),
            () -> PROTOCOL,
            version -> PROTOCOL.equals(version),
            version -> PROTOCOL.equals(version)
    );

    /**
     * Shared counter; each registration takes the current value and increments it, giving
     * SlashDataSync 0 through C2SBuyUpgradePacket 9, so inserting or reordering a call shifts
     * every later id.
     */
    private static int id = 0;

    public static void register() {

        CHANNEL.registerMessage(
                id++,
                SlashDataSync.class,
                SlashDataSync::encode,
                SlashDataSync::decode,
                SlashDataSync::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        CHANNEL.registerMessage(
                id++,
                OpenUpgradeGuiPacket.class,
                OpenUpgradeGuiPacket::encode,
                OpenUpgradeGuiPacket::decode,
                OpenUpgradeGuiPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        CHANNEL.registerMessage(
                id++,
                UpgradeChoicePacket.class,
                UpgradeChoicePacket::encode,
                UpgradeChoicePacket::decode,
                UpgradeChoicePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        // Here the constructor taking the buffer serves as decoder, as it also does for
        // SweepEffectPacket below.
        CHANNEL.registerMessage(
                id++,
                PauseStatePacket.class,
                PauseStatePacket::toBytes,
                PauseStatePacket::new,
                PauseStatePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        // No direction is given, so Forge accepts this packet travelling either way.
        CHANNEL.registerMessage(id++, DashPacket.class, DashPacket::encode, DashPacket::decode, DashPacket::handle);
        CHANNEL.registerMessage(id++, SweepEffectPacket.class, SweepEffectPacket::encode, SweepEffectPacket::new, SweepEffectPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));

        CHANNEL.registerMessage(
                id++,
                OpenGameOverScreenPacket.class,
                OpenGameOverScreenPacket::encode,
                OpenGameOverScreenPacket::decode,
                OpenGameOverScreenPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        CHANNEL.registerMessage(
                id++,
                GameOverButtonPressedPacket.class,
                GameOverButtonPressedPacket::encode,
                GameOverButtonPressedPacket::decode,
                GameOverButtonPressedPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
        CHANNEL.registerMessage(id++, S2CSyncSlashDataPacket.class, S2CSyncSlashDataPacket::encode, S2CSyncSlashDataPacket::decode, S2CSyncSlashDataPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, C2SBuyUpgradePacket.class, C2SBuyUpgradePacket::encode, C2SBuyUpgradePacket::decode, C2SBuyUpgradePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));

    }

    /**
     * The message goes to the one connection reached through the player, so only that client
     * receives it.
     */
    public static <MSG> void sendToClient(MSG message, ServerPlayer player) {
        CHANNEL.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }


    public static <MSG> void sendToServer(MSG message) {
        CHANNEL.sendToServer(message);
    }
}
