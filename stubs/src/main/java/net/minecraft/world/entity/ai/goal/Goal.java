// Stand-in: a mob goal; mobs here have no AI, so goals are only kept.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}
