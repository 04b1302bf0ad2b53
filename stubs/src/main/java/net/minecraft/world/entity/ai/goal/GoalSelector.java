// Stand-in: a mob's goal list; mobs here have no AI, so added goals are dropped.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
    /**
     * Drops the goal; vanilla keeps it and runs it each tick.
     */
    public void m_25352_(int priority, Goal goal) {}
}
