// Stand-in: the event Forge posts at stages of drawing the level; the stand-in draws nothing and never posts it.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public abstract class RenderLevelStageEvent extends Event {
    public enum Stage {
        AFTER_PARTICLES
    }

    public abstract Stage getStage();

    public abstract PoseStack getPoseStack();

    public abstract float getPartialTick();
}
