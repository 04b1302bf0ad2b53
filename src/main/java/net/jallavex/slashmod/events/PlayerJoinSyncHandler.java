/*
 * On each player login, sends that player's slash data to their client through
 * SlashDataAccess.syncToClient, so the client gets it as they join.
 */
package net.jallavex.slashmod.events;

import net.jallavex.slashmod.capability.SlashDataAccess;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashmodid")
public class PlayerJoinSyncHandler {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        SlashDataAccess.syncToClient(event.getEntity());
    }
}
