/*
 * Draws a pulsing red eight-sided tube each frame, after particles, from the local player's eye to
 * the centre of the bounding box of the target held by LaserData. Both ends are made
 * camera-relative, a ring of points is built around each end, and neighbouring points are joined
 * into quads for one render type whose batch is then ended.
 */
package net.jallavex.slashmod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class LaserRenderer {

    private static final float LASER_WIDTH = 0.05F;
    private static final ResourceLocation LASER_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/misc/white.png");
    /**
     * Points per end ring and so side quads per tube; with 8 they sit 45 degrees apart.
     */
    private static final int SEGMENTS = 8;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        LivingEntity target =  LaserData.getTarget();
        if (player == null || target == null) return;

        Camera camera = mc.f_91063_.m_109153_();
        Vec3 cameraPos = camera.m_90583_();

        PoseStack matrix = event.getPoseStack();
        var buffer = mc.m_91269_().m_110104_();

        Vec3 eyePos = player.m_20299_(event.getPartialTick());
        AABB targetBox = target.m_20191_();
        Vec3 laserCenter = targetBox.m_82399_();

        // Subtracting the camera position gives the camera-relative coordinates this stage's pose
        // stack works in.
        Vec3 start = eyePos.m_82546_(cameraPos);
        if (mc.f_91066_.m_92176_().m_90612_()) {
            start = new Vec3(start.f_82479_, start.f_82480_ - 0.1F, start.f_82481_);
        }
        Vec3 end = laserCenter.m_82546_(cameraPos);

        Vec3 dir = end.m_82546_(start).m_82541_();

        Vector3f forward3f = camera.m_253058_();
        Vec3 forward = new Vec3(forward3f.x(), forward3f.y(), forward3f.z());

        // Milliseconds over 50 give a time in 20-per-second steps, independent of frame rate.
        // phase swings between 0.6 and 1.0, so the ring radius runs from 0.015 to 0.025 and alpha
        // from 145 to 255.
        double timeTicks = (System.currentTimeMillis() / 50.0);
        float phase = (float)(0.8 + 0.2 * Math.sin(timeTicks));
        float width = 0.025F * phase;
        int pulseAlpha = (int)(200 + 55 * Math.sin(timeTicks));
        int r = 255, g = 0, b = 0, a = pulseAlpha;

        // Crossing the beam with world up gives a sideways axis; within about 8 degrees of
        // vertical that product nears zero, so the x axis is used instead.
        Vec3 right = dir.m_82537_(new Vec3(0, 1, 0));
        if (Math.abs(dir.m_82526_(new Vec3(0, 1, 0))) > 0.99) {
            right = dir.m_82537_(new Vec3(1, 0, 0));
        }
        right = right.m_82541_().m_82490_(width);
        // up is perpendicular to both the beam and right, so the two span each end ring's plane,
        // each scaled to the ring radius.
        Vec3 up = dir.m_82537_(right).m_82541_().m_82490_(width);

        VertexConsumer vc = buffer.m_6299_(RenderType.m_110473_(LASER_TEXTURE));
        matrix.m_85836_();

        Vec3[] startVertices = new Vec3[SEGMENTS];
        Vec3[] endVertices = new Vec3[SEGMENTS];

        for (int i = 0; i < SEGMENTS; i++) {
            double angle = 2 * Math.PI * i / SEGMENTS;
            // The same offset goes on both ends, so the tube keeps one radius along its length.
            // Example: i = 2 gives angle pi/2, so the offset is exactly up.
            Vec3 offset = right.m_82490_(Math.cos(angle)).m_82549_(up.m_82490_(Math.sin(angle)));
            startVertices[i] = start.m_82549_(offset);
            endVertices[i] = end.m_82549_(offset);
        }

        for (int i = 0; i < SEGMENTS; i++) {
            // Wrapping to 0 joins the last quad back to the first point and closes the tube.
            int next = (i + 1) % SEGMENTS;
            // Each quad goes start i, start next, end next, end i, with texture corners running
            // from 0,0 to 1,1 around it.
            Vec3 v0 = startVertices[i];
            Vec3 v1 = startVertices[next];
            Vec3 v2 = endVertices[next];
            Vec3 v3 = endVertices[i];

            // Main quad
            vc.m_252986_(matrix.m_85850_().m_252922_(), (float) v0.f_82479_, (float) v0.f_82480_, (float) v0.f_82481_)
                    .m_6122_(r, g, b, a)
                    .m_7421_(0, 0)
                    .m_7122_(0, 10)
                    .m_7120_(240, 240)
                    .m_5601_(0, 1, 0)
                    .m_5752_();

            vc.m_252986_(matrix.m_85850_().m_252922_(), (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_)
                    .m_6122_(r, g, b, a)
                    .m_7421_(1, 0)
                    .m_7122_(0, 10)
                    .m_7120_(240, 240)
                    .m_5601_(0, 1, 0)
                    .m_5752_();

            vc.m_252986_(matrix.m_85850_().m_252922_(), (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_)
                    .m_6122_(r, g, b, a)
                    .m_7421_(1, 1)
                    .m_7122_(0, 10)
                    .m_7120_(240, 240)
                    .m_5601_(0, 1, 0)
                    .m_5752_();

            vc.m_252986_(matrix.m_85850_().m_252922_(), (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_)
                    .m_6122_(r, g, b, a)
                    .m_7421_(0, 1)
                    .m_7122_(0, 10)
                    .m_7120_(240, 240)
                    .m_5601_(0, 1, 0)
                    .m_5752_();
        }

        matrix.m_85849_();
        // Ends the batch for the same render type the vertices were written into.
        buffer.m_109912_(RenderType.m_110473_(LASER_TEXTURE));
    }
}
