/*
 * Registers three items through a deferred register in the "slashmodid" namespace: a whip, a fire
 * orb and a grude rod. Each supplier builds its item only when the registry fires, and all three
 * use identical property settings.
 */
package net.jallavex.slashmod.game;

import net.jallavex.slashmod.game.customitem.FireOrb;
import net.jallavex.slashmod.game.customitem.GrudeRod;
import net.jallavex.slashmod.game.customitem.WhipItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "slashmodid");

    /**
     * The whip is the only item here built with a tool tier, Tiers.IRON, passed along with its
     * properties.
     */
    public static final RegistryObject<Item> WHIP = ITEMS.register("whip",
            () -> new WhipItem(Tiers.IRON, new Item.Properties().m_41487_(1).m_41503_(250)));

    public static final RegistryObject<Item> FIRE_ORB = ITEMS.register("fire_orb",
            () -> new FireOrb(new Item.Properties().m_41487_(1).m_41503_(250)));

    public static final RegistryObject<Item> GRUDE_ROD = ITEMS.register("grude_rod",
            () -> new GrudeRod(new Item.Properties().m_41487_(1).m_41503_(250)));
}
