/*
 * Describes a purchasable upgrade: id, name, description, emerald cost, and an effect stored as a
 * Consumer<Player>. applyEffect simply runs that consumer on the given player. canBuy only
 * compares a balance with the cost and deducts nothing.
 */
package net.jallavex.slashmod.game.upgrade;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

public class PermanentUpgrade {
    private final int id;
    private final String name;
    private final String description;
    private final int cost;
    private final Consumer<Player> effect;

    public PermanentUpgrade(int id, String name, String description, int cost, Consumer<Player> effect) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.effect = effect;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public int getCost() { return cost; }

    /**
     * The comparison is inclusive: a balance of 10 emeralds can buy an upgrade that costs 10.
     */
    public boolean canBuy(int emeralds) {
        return emeralds >= cost;
    }

    public void applyEffect(Player player) {
        effect.accept(player);
    }
}
