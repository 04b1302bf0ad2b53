/*
 * Draws a sweep arc on the client: the server sends a position, a yaw and a radius, and the client
 * spawns a fan of motionless particles around that point.
 */
package net.jallavex.slashmod.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SweepEffectPacket {
    private final double x, y, z;
    private final float yaw;
    private final double sweepRadius;

    public SweepEffectPacket(double x, double y, double z, float yaw, double sweepRadius) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.sweepRadius = sweepRadius;
    }

    /**
     * Decoding constructor; it reads in exactly the order encode writes, three doubles, a float
     * and a double, 36 bytes in all.
     */
    public SweepEffectPacket(FriendlyByteBuf buf) {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readFloat();
        this.sweepRadius = buf.readDouble();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(yaw);
        buf.writeDouble(sweepRadius);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null) {
                int points = 10; // Nombre de particules pour un éventail fluide
                // Angles are spread over 120 degrees, from -60 to +60 around 90 minus yaw, in
                // steps of 120/9, about 13.3 degrees.
                double baseAngle = Math.toRadians(-yaw + 90.0f);

                for (int i = 0; i < points; i++) {
                    double angle = baseAngle + Math.toRadians(-60.0 + (i * 120.0 / (points - 1)));
                    double xOffset = Math.cos(angle) * sweepRadius;
                    double zOffset = Math.sin(angle) * sweepRadius;

                    // With yaw 0 and radius 2, point 0 sits at angle 30 degrees and lands at x -
                    // 1.73, z + 1, while point 9 at 150 degrees lands at x + 1.73, z + 1, all 0.1
                    // above y.
                    mc.f_91073_.m_7106_(
                            ParticleTypes.f_123766_,
                            x - xOffset,
                            y + 0.1,
                            z + zOffset,
                            0, 0, 0
                    );
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
