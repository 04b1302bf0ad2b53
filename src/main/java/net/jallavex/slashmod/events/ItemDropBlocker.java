/*
 * Stops players in slash mode from tossing items: the stack goes to m_36054_ on the player's
 * m_150109_ instead, and the toss proceeds only if that returns false.
 */
package net.jallavex.slashmod.events;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashmodid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemDropBlocker {

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        Player player = event.getPlayer();

        // Players without this capability are skipped by ifPresent and toss normally.
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            if (data.isInSlashMode()) {
                ItemEntity entity = event.getEntity();
                ItemStack stack = entity.m_32055_();

                // Cancelling first makes blocking the default; only a false result below undoes
                // it.
                event.setCanceled(true);

                if (!event.getPlayer().m_150109_().m_36054_(stack)) {
                    // Inventory full: drop it instead
                    event.setCanceled(false);
                }
            }
        });
    }
}
