/*
 * Server side of a permanent-upgrade purchase: the client sends an upgrade id as text, and on the
 * server thread the handler looks the upgrade up, refuses it if already owned or unaffordable,
 * spends emeralds, applies the effect and sends the player's full data back to that client.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.jallavex.slashmod.capability.SlashDataAccess;
import net.jallavex.slashmod.game.upgrade.MyUpgradesList;
import net.jallavex.slashmod.game.upgrade.PermanentUpgrade;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SBuyUpgradePacket {
    private final String upgradeId;

    public C2SBuyUpgradePacket(String upgradeId) {
        this.upgradeId = upgradeId;
    }

    public static void encode(C2SBuyUpgradePacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.upgradeId);
    }

    public static C2SBuyUpgradePacket decode(FriendlyByteBuf buf) {
        return new C2SBuyUpgradePacket(buf.m_130277_());
    }

    public static void handle(C2SBuyUpgradePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // The id must be a decimal integer, since parseInt throws on any other text; an
            // unknown number yields null and the request is dropped.
            PermanentUpgrade up = MyUpgradesList.getById(Integer.parseInt(msg.upgradeId));
            if (up == null) return;

            // Upgrades unlock in id order: with a total level of 3, id 2 counts as owned and is
            // refused, while id 4 goes on to the cost checks.
            boolean alreadyUnlocked = MyUpgradesList.getTotalUpgradeLevel(SlashDataAccess.get(player)) >= up.getId() ;

            if(alreadyUnlocked) return;

            int emeralds = SlashDataAccess.getEmeralds(player);
            if (emeralds < up.getCost()) return;
            if(!SlashDataAccess.trySpendEmeralds(player, up.getCost()))return;

            // Appliquer l'effet
            up.applyEffect(player);
            ModNetwork.sendToClient(new S2CSyncSlashDataPacket(SlashDataAccess.get(player)), player);
        });

        ctx.get().setPacketHandled(true);
    }
}
