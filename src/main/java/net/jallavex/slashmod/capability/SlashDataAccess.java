/*
 * Static helpers that fetch a player's ISlashData, spend Slash emeralds and push the data to that
 * player's client.
 */
package net.jallavex.slashmod.capability;

import net.jallavex.slashmod.network.ModNetwork;
import net.jallavex.slashmod.network.S2CSyncSlashDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class SlashDataAccess {

    /**
     * Throws IllegalStateException when the capability is absent, so callers never receive null.
     */
    public static ISlashData get(Player player) {
        return player.getCapability(SlashDataCapability.SLASH_DATA)
                .orElseThrow(() -> new IllegalStateException("SlashData capability missing on player"));
    }

    public static int getEmeralds(Player player) {
        return get(player).getSlashEmeralds();
    }

    public static boolean trySpendEmeralds(Player player, int amount) {
        if (!player.m_9236_().f_46443_) {
            ISlashData data = get(player);
            // Uses >=, so spending exactly the balance is allowed: 10 emeralds minus 10 leaves 0,
            // while asking for 11 returns false with no change and no sync.
            if (data.getSlashEmeralds() >= amount) {
                data.removeSlashEmeralds(amount);

                syncToClient(player);

                return true;
            }
        }
        return false;
    }

    public static void syncToClient(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            ModNetwork.sendToClient(new S2CSyncSlashDataPacket(get(player)), serverPlayer);
        }
    }
}
