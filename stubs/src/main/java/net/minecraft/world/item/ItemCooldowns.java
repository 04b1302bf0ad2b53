// Stand-in: a player's item cooldowns, counted down each tick.
package net.minecraft.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new ConcurrentHashMap<>();

    /** isOnCooldown */
    public boolean m_41519_(Item item) {
        return remaining.getOrDefault(item, 0) > 0;
    }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        if (ticks > 0) remaining.put(item, ticks);
        else remaining.remove(item);
    }

    public void tick() {
        for (Map.Entry<Item, Integer> e : remaining.entrySet()) {
            int left = e.getValue() - 1;
            if (left <= 0) remaining.remove(e.getKey());
            else remaining.put(e.getKey(), left);
        }
    }
}
