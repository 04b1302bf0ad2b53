/*
 * Plays one looping PigstepLoopingSound while the local player is in the Slash arena dimension or
 * has Slash mode set, and marks it for stop once neither holds. The static currentSound field
 * carries that instance between tick calls.
 */
package net.jallavex.slashmod.client;

import java.util.concurrent.atomic.AtomicBoolean;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class SlashMusicHandler {
    private static PigstepLoopingSound currentSound = null;

    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (player == null || level == null) return;

        boolean inSlashArena = level.m_46472_().equals(SlashModeManager.SLASH_ARENA_DIMENSION);
        // An AtomicBoolean is used because the lambda cannot assign a local; if the capability is
        // absent it stays false and only the dimension decides.
        AtomicBoolean inSlashMode = new AtomicBoolean(false);

        player.getCapability(SlashDataCapability.SLASH_DATA).
                ifPresent(data -> {
                    inSlashMode.set(data.isInSlashMode());
                });

        if (inSlashArena || inSlashMode.get()) {
            // This call repeats on every qualifying tick, not only when the sound starts.
            Minecraft.m_91087_().m_91397_().m_120186_();
            // The null check keeps repeated ticks from starting duplicate sounds.
            if (currentSound == null){
                currentSound = new PigstepLoopingSound();
                Minecraft.m_91087_().m_91106_().m_120367_(currentSound);

            }

        } else {
            // On est hors de Slash, on stoppe la musique
            if (currentSound != null) {
                currentSound.markForStop();
                // Clearing the field lets a later return to Slash create a fresh instance instead
                // of reusing the stopped one.
                currentSound = null;          // on ne l’utilise plus
                Minecraft.m_91087_().m_91397_().m_120186_();
            }

        }
    }
}
