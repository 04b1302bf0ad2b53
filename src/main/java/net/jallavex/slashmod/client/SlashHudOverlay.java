package net.jallavex.slashmod.client;

import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.game.WaveManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashmodid", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SlashHudOverlay {

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !mc.f_91074_.m_6084_()) return;

        // Récupérer les données du joueur depuis la capacité
        mc.f_91074_.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            GuiGraphics gui = event.getGuiGraphics();

            // Si le joueur est en mode Slash, afficher les informations spécifiques à Slash
            if (data.isInSlashMode()) {
                int emeralds = data.getSlashEmeralds();

                // Position de l'émeraude
                int x = 10, y = 10;

                // Affichage de l'émeraude et du compteur
                gui.m_280480_(Items.f_42616_.m_7968_(), x, y);
                gui.m_280614_(mc.f_91062_, Component.m_237113_("x" + emeralds), x + 14, y + 5, 0x17DA61, true);

                // Affichage du numéro de la vague au centre de l'écran avec un texte plus grand
                int screenWidth = mc.m_91268_().m_85445_();
                int wave = data.getCurrentWave();
                if (wave > 0) {
                    String waveText = "Wave " + wave;
                    float scale = 2.0f; // agrandissement x2 (tu peux ajuster)

                    // Appliquer l’échelle
                    gui.m_280168_().m_85836_();
                    gui.m_280168_().m_85841_(scale, scale, scale);

                    // Calculer la position ajustée
                    int waveTextWidth = mc.f_91062_.m_92895_(waveText);
                    int waveX = (int)((screenWidth / scale - waveTextWidth) / 2);
                    int waveY = (int)(15 / scale); // ajuster y pour l'échelle aussi

                    gui.m_280614_(mc.f_91062_, Component.m_237113_(waveText), waveX, waveY, 0xFFFFFF, true);

                    gui.m_280168_().m_85849_();

                    // Affichage du nombre d'ennemis restants
                    String mobRestantText = WaveManager.remainingEnemies(mc.f_91074_.m_20148_()) + " enemies remaining";
                    gui.m_280168_().m_85836_();
                    float mobScale = 1.0f; // pas d’agrandissement ici (tu peux ajuster)
                    gui.m_280168_().m_85841_(mobScale, mobScale, mobScale);

                    int mobRestantWidth = mc.f_91062_.m_92895_(mobRestantText);
                    int mobRestantX = (screenWidth - mobRestantWidth) / 2;
                    int mobRestantY = 60;

                    gui.m_280614_(mc.f_91062_, Component.m_237113_(mobRestantText), mobRestantX, mobRestantY, 0xAAAAAA, true);

                    gui.m_280168_().m_85849_();
                }


                // Affichage du compte à rebours pour la prochaine vague (si applicable)
                int timer = data.getWaveTimer(); // en secondes
                if (timer > 0) {
                    int minutes = timer / 60;
                    int seconds = timer % 60;
                    String timerText = String.format("Next wave in %d:%02d", minutes, seconds);

                    // facteur d'agrandissement
                    float scale = 1.0f; // tu peux régler cette valeur

                    // appliquer la transformation d'échelle
                    gui.m_280168_().m_85836_();
                    gui.m_280168_().m_85841_(scale, scale, scale);

                    // recalculer les positions divisées par le facteur d'échelle
                    int timerWidth = mc.f_91062_.m_92895_(timerText);
                    int timerX = (int)((screenWidth / scale - timerWidth) / 2);
                    int timerY = (int)(40 / scale);

                    gui.m_280614_(mc.f_91062_, Component.m_237113_(timerText), timerX, timerY, 0xAAAAAA, true);

                    // restaurer la matrice
                    gui.m_280168_().m_85849_();
                }



            }
            // Si le joueur n'est PAS en mode Slash, afficher un message d'entrée dans le jeu
            else {
                // Position et taille de l'icône et du message
                int screenWidth = mc.m_91268_().m_85445_();
                int screenHeight = mc.m_91268_().m_85446_();
                int iconSize = 16;  // taille de l'icône (ajustable)
                int x = screenWidth - iconSize - 5;  // décalage de quelques pixels pour ne pas coller
                int y = (screenHeight / 2) - (iconSize / 2);

                // Dessiner l'image portal.png 16x16
                ResourceLocation portalTexture = ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/portal.png");  // à adapter selon chemin
                gui.m_280163_(portalTexture, x, y, 0, 0, iconSize, iconSize, iconSize, iconSize);

                // Ensuite, dessiner le texte sous l’image
                String keyText = "F4"; // ou "(F4)" si tu préfères
                // Positionner le texte en dessous de l’image
                int textX = x + 3; // centrer un peu (ajuste 3 selon ta police)
                int textY = y + iconSize + 1;
                gui.m_280614_(mc.f_91062_, Component.m_237113_(keyText), textX, textY, 0xFFFFFF, true);
            }
        });
    }

}
