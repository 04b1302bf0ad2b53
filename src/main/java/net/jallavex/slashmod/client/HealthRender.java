/*
 * After each living entity is rendered, draws a red heart-and-health label above it. This happens
 * only while a local player exists, passes its check and has a nonzero INFORMATION enchantment
 * level as read by EnchantmentHelper. The label is positioned, rotated and scaled inside a pushed
 * pose and drawn with the entity's packed light.
 */
package net.jallavex.slashmod.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jallavex.slashmod.game.customenchantment.ModEnchantments;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class HealthRender {

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<LivingEntity, ?> event) {
        Minecraft mc = Minecraft.m_91087_();
        LivingEntity entity = event.getEntity();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();

        if (entity.m_20145_()) return;

        if (mc.f_91074_ == null || !mc.f_91074_.m_6084_()) return;

        int level = EnchantmentHelper.m_44836_(ModEnchantments.INFORMATION.get(), mc.f_91074_);
        // A level of zero means the enchantment is absent, so no entity gets a label.
        if (level == 0) return;

        float health = entity.m_21223_();
        float maxHealth = entity.m_21233_();
        // Values round to whole numbers, so 7.5 of 20 shows as 8 / 20.
        String text = String.format("❤ %.0f / %.0f", health, maxHealth);

        poseStack.m_85836_();
        // Lifts the label 0.8 above the height the entity reports.
        poseStack.m_85837_(0.0, entity.m_20206_() + 0.8, 0.0);
        poseStack.m_252781_(mc.m_91290_().m_253208_());
        // The negative x and y scales flip the text so it reads upright, and 0.025 shrinks font
        // pixels to world size.
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F);

        // The x offset is minus half the text width, so a 40-pixel label starts at -20 and sits
        // centred.
        mc.f_91062_.m_271703_(
                text,
                -mc.f_91062_.m_92895_(text) / 2f,
                0,
                0xFF0000,
                false,
                poseStack.m_85850_().m_252922_(),
                buffer,
                Font.DisplayMode.NORMAL,
                0,
                event.getPackedLight()
        );

        // Pops the pose pushed above so later renders are unaffected.
        poseStack.m_85849_();
    }
}
