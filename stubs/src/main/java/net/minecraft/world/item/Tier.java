// Stand-in: a tool material; only its attack bonus matters here.
package net.minecraft.world.item;

public interface Tier {
    /**
     * Only the attack bonus; vanilla tiers also give uses, speed and level.
     */
    float getAttackDamageBonus();
}
