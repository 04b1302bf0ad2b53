/*
 * Cancels block breaking and block placing for a player whose slash data reports slash mode, and
 * sends that player a message each time. Both static handlers are registered on the Forge event
 * bus through the class annotation. A player without the capability is left alone, because
 * ifPresent then runs nothing.
 */
package net.jallavex.slashmod;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashmodid")
public class EventHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {
                event.setCanceled(true);
                player.m_213846_(Component.m_237113_("✋ Tu ne peux pas casser de blocs en Slash Mode."));
            }
        });
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placements by entities that are not players return at once; the pattern binding supplies
        // the typed player for the capability lookup.
        if (!(event.getEntity() instanceof Player player)) return;

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {
                event.setCanceled(true);
                player.m_213846_(Component.m_237113_("✋ Tu ne peux pas poser de blocs en Slash Mode."));
            }
        });
    }
}
