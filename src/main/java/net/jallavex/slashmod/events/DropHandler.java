/*
 * Clears the drop list of any living entity whose drops fire in the
 * SlashModeManager.SLASH_ARENA_DIMENSION level, and drops elsewhere are untouched.
 */
package net.jallavex.slashmod.events;

import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DropHandler {

    @SubscribeEvent
    public static void onMobDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();

        // Matched with equals against the shared constant, unlike the string comparison in
        // ArenaProtectionEvents.
        if (!level.m_46472_().equals(SlashModeManager.SLASH_ARENA_DIMENSION)) {
            return;
        }

        // Prevent ALL drops inside the Slash Arena
        event.getDrops().clear();
    }
}
