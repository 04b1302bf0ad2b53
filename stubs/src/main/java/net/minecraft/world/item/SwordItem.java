// Stand-in: a sword.
package net.minecraft.world.item;

/**
 * attackSpeed is ignored, unlike Minecraft, where it becomes an attack speed modifier.
 */
public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int damage, float attackSpeed, Item.Properties properties) {
        super(tier, damage, properties);
    }
}
