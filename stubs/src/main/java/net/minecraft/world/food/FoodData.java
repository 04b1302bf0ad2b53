// Stand-in: a player's food level (no hunger drain; saturation is not kept, as nothing reads it).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public void m_38705_(int level) { foodLevel = level; }
    public void m_38717_(float saturation) {}
    public int m_38702_() { return foodLevel; }
}
