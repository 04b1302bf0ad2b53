/*
 * Draws a toast with the standard toast background, a fixed item icon, a bold title and a grey
 * description, and keeps it on screen for five seconds. The toast component calls the render
 * method each frame, and the visibility it returns decides when the toast goes away.
 */
package net.jallavex.slashmod.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class FancyToast implements Toast {
    private static final ResourceLocation TOAST_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/toast.png");

    private final Component title;
    private final Component description;
    /**
     * True until the first render, which forces SHOW on that frame whatever time has elapsed.
     */
    private boolean justUpdated = true;

    public FancyToast(Component title, Component description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public @NotNull Visibility m_7172_(GuiGraphics gui, @NotNull ToastComponent toastComponent, long timeSinceLastVisible) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, TOAST_TEXTURE);
        RenderSystem.enableBlend(); // <-- needed for transparency


        // Background
        gui.m_280163_(TOAST_TEXTURE, 5, 5, 0, 0, 160, 32, 160, 32);


        // The icon is the same item for every toast, whatever the title or description.
        ItemStack icon = Items.f_42517_.m_7968_();
        gui.m_280256_(icon, 11, 13, 0);


        Minecraft mc = Minecraft.m_91087_();
        gui.m_280614_(mc.f_91062_, title.m_6881_().m_130938_(style -> style.m_131136_(true)), 33, 11, 0xFFFFFF, false);
        gui.m_280614_(mc.f_91062_, description, 33, 23, 0xCCCCCC, false);

        if (justUpdated) {
            justUpdated = false;
            return Visibility.SHOW;
        } else {
            // After the first frame the toast hides once 5000 ms have passed since it became
            // visible, so 4999 still returns SHOW and 5000 returns HIDE.
            return timeSinceLastVisible >= 5000L ? Visibility.HIDE : Visibility.SHOW;
        }
    }


}
