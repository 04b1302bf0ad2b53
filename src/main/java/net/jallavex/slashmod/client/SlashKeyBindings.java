/*
 * Creates the slash toggle key mapping, F4 by default with language-file keys for its name and
 * category. It registers the mapping when the mod event bus fires RegisterKeyMappingsEvent on the
 * client, and SlashKeyHandler reads the resulting static field.
 */
package net.jallavex.slashmod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "slashmodid", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class SlashKeyBindings {

    /**
     * Null until registerKeys runs, so nothing may read it before key mappings are registered.
     */
    public static KeyMapping slashToggleKey;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        slashToggleKey = new KeyMapping(
                "key.slashmodid.slash_toggle",         // nom traduit (dans le fichier lang)
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_F4,                          // touche par défaut
                "key.categories.slashmodid"            // catégorie traduite dans le fichier lang
        );
        event.register(slashToggleKey);
    }
}
