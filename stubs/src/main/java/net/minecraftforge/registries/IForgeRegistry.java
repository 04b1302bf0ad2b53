// Stand-in: a registry of game objects by id.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    /** Internal: a game (minecraft) entry, put in by the game's own static lists. */
    void registerVanilla(ResourceLocation key, V value);

    /** Internal: a mod's entry; a second entry with the same id is refused. */
    void register(ResourceLocation key, V value);
}
