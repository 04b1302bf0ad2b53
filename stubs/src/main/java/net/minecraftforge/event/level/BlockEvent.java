// Stand-in: events about a block being broken or placed; canceling stops it.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final LevelAccessor level;

    public BlockEvent(LevelAccessor level) {
        this.level = level;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public static class BreakEvent extends BlockEvent {
        /**
         * Only the player is kept here, whereas Forge's BreakEvent also carries the position, the
         * block state and the experience to drop.
         */
        private final Player player;

        public BreakEvent(Level level, Player player) {
            super(level);
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }
    }

    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(Entity entity, Level level) {
            super(level);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
