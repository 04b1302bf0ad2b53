/*
 * On each client key input event, when the toggle key's m_90859_ returns true, passes "slash
 * start" to m_246623_ on the local player's f_108617_.
 */
package net.jallavex.slashmod.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashmodid", value = Dist.CLIENT)
public class SlashKeyHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (SlashKeyBindings.slashToggleKey.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            // A key press with no local player does nothing.
            if (mc.f_91074_ != null) {
                mc.f_91074_.f_108617_.m_246623_("slash start");
            }
        }
    }
}
