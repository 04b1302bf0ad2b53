/*
 * Changes the client while in slash mode and reports pause-screen changes to the server. The food
 * bar overlay is cancelled whenever the player's slash data is in slash mode, and at each client
 * tick end the pause or upgrade screen state is compared with the last one sent, then
 * SlashMusicHandler is ticked.
 */
package net.jallavex.slashmod.client;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.network.ModNetwork;
import net.jallavex.slashmod.network.PauseStatePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod.EventBusSubscriber(modid = "slashmodid", value = Dist.CLIENT)
public class SlashClientEvents {
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay() != VanillaGuiOverlay.FOOD_LEVEL.type()) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
                if (data.isInSlashMode()) {
                    event.setCanceled(true);
                }
            });
        }
    }
    /**
     * Last state sent to the server; starting false means nothing is sent until a pause or upgrade
     * screen first opens.
     */
    private static boolean lastState = false;
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!FMLEnvironment.dist.isClient()) return;

        boolean currentState = ClientGuiState.isInPauseOrUpgradeScreen();

        // Sending only on change gives one packet per transition instead of one per tick.
        if (currentState != lastState) {
            lastState = currentState;
            ModNetwork.sendToServer(
                    new PauseStatePacket(currentState)
            );
        }
        SlashMusicHandler.tick();
    }
}
