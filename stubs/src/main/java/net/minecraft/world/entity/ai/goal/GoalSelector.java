// Stand-in: a mob's list of goals with their priorities (kept, never run).
package net.minecraft.world.entity.ai.goal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new CopyOnWriteArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(Map.entry(priority, goal)); }
}
