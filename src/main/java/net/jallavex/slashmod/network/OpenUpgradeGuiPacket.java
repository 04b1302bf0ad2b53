/*
 * Server-to-client message listing upgrade ids to offer; the client resolves each id through
 * UpgradeRegistry.ALL and opens UpgradeChoiceScreen with the matches.
 */
package net.jallavex.slashmod.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.jallavex.slashmod.client.UpgradeChoiceScreen;
import net.jallavex.slashmod.game.upgrade.UpgradeDefinition;
import net.jallavex.slashmod.game.upgrade.UpgradeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenUpgradeGuiPacket {
    private final List<String> upgradeIds;

    public OpenUpgradeGuiPacket(List<String> upgradeIds) {
        this.upgradeIds = upgradeIds;
    }

    /**
     * Length-prefixed list: for ids ["a", "b"] the int 2 is written, then each string, and decode
     * reads the count first to know how many strings follow.
     */
    public static void encode(OpenUpgradeGuiPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.upgradeIds.size());
        for (String id : msg.upgradeIds) {
            buf.m_130070_(id);
        }
    }

    public static OpenUpgradeGuiPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ids.add(buf.m_130277_());
        }
        return new OpenUpgradeGuiPacket(ids);
    }

    public static void handle(OpenUpgradeGuiPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            List<UpgradeDefinition> upgrades = new ArrayList<>();
            for (String id : msg.upgradeIds) {
                // Ids missing from the registry are skipped without notice, and the rest keep the
                // sent order; the screen still opens even when none match.
                UpgradeDefinition def = UpgradeRegistry.ALL.get(id);
                if (def != null) {
                    upgrades.add(def);
                }
            }

            Minecraft.m_91087_().m_91152_(new UpgradeChoiceScreen(upgrades));
        });
        ctx.get().setPacketHandled(true);
    }
}
