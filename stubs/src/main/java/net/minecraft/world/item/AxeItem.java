// Stand-in: an axe (the mod's whip is one).
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, float damage, float attackSpeed, Item.Properties properties) {
        super(tier, damage, properties);
    }
}
