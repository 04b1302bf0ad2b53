// Stand-in: the entity render dispatcher; gives the camera's orientation, from the player's rotation.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Quaternionf m_253208_() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Identity without a player; the game returns its stored camera rotation instead.
        if (player == null) return new Quaternionf();
        float yaw = (float) Math.toRadians(-player.m_146908_());
        float pitch = (float) Math.toRadians(player.m_146909_());
        return new Quaternionf().rotationYXZ(yaw, pitch, 0.0F);
    }
}
