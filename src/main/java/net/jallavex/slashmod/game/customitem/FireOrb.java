/*
 * A plain item that adds no behavior beyond the Item.Properties passed in.
 */
package net.jallavex.slashmod.game.customitem;

import net.minecraft.world.item.Item;

public class FireOrb extends Item {
    public FireOrb(Item.Properties properties) {
        super(properties);
    }
}
