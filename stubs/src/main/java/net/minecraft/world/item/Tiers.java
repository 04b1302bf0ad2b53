// Stand-in: the vanilla tool materials with their attack bonus.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * No GOLD tier here, unlike vanilla.
     */
    WOOD(0), STONE(1), IRON(2), DIAMOND(3), NETHERITE(4);

    private final float attackBonus;

    Tiers(float attackBonus) {
        this.attackBonus = attackBonus;
    }

    @Override
    public float getAttackDamageBonus() {
        return attackBonus;
    }
}
