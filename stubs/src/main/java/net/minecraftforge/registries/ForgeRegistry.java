// Stand-in: a registry that really holds its entries; the game's own entries come from a holder class loaded on first look-up.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final String vanillaHolder;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private volatile boolean vanillaLoaded;

    ForgeRegistry(ResourceLocation name, String vanillaHolder) {
        this.name = name;
        this.vanillaHolder = vanillaHolder;
    }

    /** Internal: the registry's own id, e.g. minecraft:item. */
    public ResourceLocation getRegistryName() {
        return name;
    }

    private void loadVanilla() {
        if (vanillaLoaded) return;
        vanillaLoaded = true;
        try {
            Class.forName(vanillaHolder, true, ForgeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Missing the game's list " + vanillaHolder, e);
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        loadVanilla();
        synchronized (this) {
            return entries.get(key);
        }
    }

    @Override
    public ResourceLocation getKey(V value) {
        loadVanilla();
        synchronized (this) {
            return keys.get(value);
        }
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        loadVanilla();
        synchronized (this) {
            // Returns a modifiable snapshot copy, whereas the real Forge registry returns a
            // read-only set.
            return new LinkedHashSet<>(entries.keySet());
        }
    }

    @Override
    public synchronized void registerVanilla(ResourceLocation key, V value) {
        entries.put(key, value);
        keys.put(value, key);
    }

    /**
     * Unlike Forge, where the game's entries already exist, this does not load them first, so a
     * clash with a game key goes unnoticed until a later registerVanilla overwrites it.
     */
    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (entries.containsKey(key)) throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
        if (keys.containsKey(value)) throw new IllegalStateException(value + " is already registered as " + keys.get(value) + " in " + name);
        entries.put(key, value);
        keys.put(value, key);
    }
}
