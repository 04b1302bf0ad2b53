// Stand-in: a shield.
package net.minecraft.world.item;

/**
 * Inherits Item's do-nothing use, so right-clicking never raises it, unlike vanilla's shield.
 */
public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }
}
