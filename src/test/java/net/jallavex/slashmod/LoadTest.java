/*
 * Starts the game without entering the arena and checks the mod's registration counts, its network
 * channel, the Slash data on both sides, the stop command and the F4 key binding.
 */
package net.jallavex.slashmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.jallavex.slashmod.client.SlashKeyBindings;
import net.jallavex.slashmod.network.ModNetwork;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest {

    private static long ofMod(IForgeRegistry<?> registry) {
        // Counts only the keys whose m_135827_ equals slashmodid, so entries from other namespaces
        // are left out.
        return registry.getKeys().stream().filter(key -> key.m_135827_().equals("slashmodid")).count();
    }

    @Test
    void theModRegistersItsContentChannelCapabilityCommandAndKey() {
        Play.game();
        // These exact counts must be updated whenever the mod's content is added or removed.
        assertEquals(35, ofMod(ForgeRegistries.ENCHANTMENTS));
        assertEquals(3, ofMod(ForgeRegistries.ITEMS));
        assertEquals(3, ofMod(ForgeRegistries.ENTITY_TYPES));
        assertEquals(1, ofMod(ForgeRegistries.MOB_EFFECTS));
        assertEquals(10, ModNetwork.CHANNEL.messageNames().size());
        assertFalse(Play.data().isInSlashMode());
        assertFalse(Play.clientData().isInSlashMode());
        // Stop outside the arena is answered with a chat refusal.
        assertTrue(Play.run("/slash stop").contains("[chat] Not in Slash Mode!"));
        assertEquals(GLFW.GLFW_KEY_F4, SlashKeyBindings.slashToggleKey.getKey());
    }
}
