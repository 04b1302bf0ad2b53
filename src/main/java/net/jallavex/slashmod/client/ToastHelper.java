/*
 * Wraps the title and description in literal components, builds a FancyToast from them and hands
 * it to the client's toast component. Each call adds one new toast.
 */
package net.jallavex.slashmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.network.chat.Component;

public class ToastHelper {
    public static void showToast(String title, String description) {
        Minecraft mc = Minecraft.m_91087_();
        ToastComponent toastComponent = mc.m_91300_();
        FancyToast toast = new FancyToast(
                Component.m_237113_(title),
                Component.m_237113_(description)
        );
        toastComponent.m_94922_(toast);
    }
}
