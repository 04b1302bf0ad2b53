/*
 * Forge handlers that cancel block breaking and strip explosion block damage, but only in the
 * level whose identifier string is slashmodid:slash_arena; other levels are left as they are.
 */
package net.jallavex.slashmod.events;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

//PROTECTING OUR ARENA SO NO ONE GRIEFS OR DESTROYS!!

@Mod.EventBusSubscriber
public class ArenaProtectionEvents {

    /**
     * Compares the string form of the level's identifier to the arena name, and an accessor that
     * isn't a Level never matches.
     */
    private static boolean isInArena(LevelAccessor levelAccessor) {
        if (levelAccessor instanceof Level level) {
            return level.m_46472_().m_135782_().toString().equals("slashmodid:slash_arena");
        }
        return false;
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (isInArena(event.getLevel())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (isInArena(event.getLevel())) {
            // Only the affected block list is cleared, so the explosion still happens and its
            // entity list is left unchanged.
            event.getAffectedBlocks().clear();
        }
    }
}
