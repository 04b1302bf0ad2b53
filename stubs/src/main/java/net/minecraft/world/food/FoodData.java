// Stand-in: a player's food level and saturation (no hunger drain).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5.0f;

    public void m_38705_(int level) { foodLevel = level; }
    public void m_38717_(float saturation) { this.saturation = saturation; }
    public int m_38702_() { return foodLevel; }
}
