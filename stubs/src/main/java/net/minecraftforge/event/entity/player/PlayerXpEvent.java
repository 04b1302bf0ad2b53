// Stand-in: posted when a player gains experience points or levels; handlers may cancel.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerXpEvent extends PlayerEvent {
    public PlayerXpEvent(Player player) {
        super(player);
    }

    public static class XpChange extends PlayerXpEvent {
        /**
         * This is final here, whereas Forge's XpChange has setAmount, and its LevelChange has
         * setLevels.
         */
        private final int amount;

        public XpChange(Player player, int amount) {
            super(player);
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }
    }

    public static class LevelChange extends PlayerXpEvent {
        private final int levels;

        public LevelChange(Player player, int levels) {
            super(player);
            this.levels = levels;
        }

        public int getLevels() {
            return levels;
        }

    }
}
