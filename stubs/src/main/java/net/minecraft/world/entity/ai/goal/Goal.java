// Stand-in: a mob goal; mobs here have no AI, so goals are never run.
package net.minecraft.world.entity.ai.goal;

/**
 * No canUse or tick here; vanilla goals must define canUse.
 */
public abstract class Goal {}
