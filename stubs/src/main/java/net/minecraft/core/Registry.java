// Stand-in: a registry of values by key; filled by the owner of the content through register().
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder<T>> holders = new ConcurrentHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder<T> register(ResourceKey<T> id, T value) {
        // The holder here is a direct one, not a reference holder bound to its key as in
        // Minecraft.
        Holder<T> holder = Holder.m_205709_(value);
        holders.put(id, holder);
        return holder;
    }

    public Holder<T> m_246971_(ResourceKey<T> id) {
        Holder<T> holder = holders.get(id);
        if (holder == null) throw new IllegalStateException("Missing key in " + key + ": " + id);
        return holder;
    }
}
