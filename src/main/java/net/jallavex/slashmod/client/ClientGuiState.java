/*
 * Reports whether the client currently shows the pause screen or an upgrade choice screen.
 */
package net.jallavex.slashmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ClientGuiState {

    public static boolean isInPauseOrUpgradeScreen() {
        // Checked first so that client-only classes are never touched outside the client
        // distribution, where the answer is always false.
        if (!FMLEnvironment.dist.isClient()) return false;

        Minecraft mc = Minecraft.m_91087_();
        Screen current = mc.f_91080_;

        return current instanceof PauseScreen
                || current instanceof UpgradeChoiceScreen;
    }
}
