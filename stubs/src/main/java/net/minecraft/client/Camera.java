// Stand-in: the camera, at the local player's eyes and looking where the player looks.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Camera {
    public Vec3 m_90583_() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player == null ? Vec3.f_82478_ : player.m_146892_();
    }

    public Vector3f m_253058_() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return new Vector3f(0.0F, 0.0F, 1.0F);
        Vec3 look = player.m_20154_();
        return new Vector3f((float) look.f_82479_, (float) look.f_82480_, (float) look.f_82481_);
    }
}
