// Stand-in: hands out one Capability object per type name; RegisterCapabilitiesEvent marks them registered.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new ConcurrentHashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return get(token.getType());
    }

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(String name) {
        return (Capability<T>) CAPS.computeIfAbsent(name, Capability::new);
    }

    /** Internal: the names of the registered capabilities. */
    public static List<String> registered() {
        List<String> names = new ArrayList<>();
        CAPS.values().forEach(c -> {
            if (c.isRegistered()) names.add(c.getName());
        });
        names.sort(null);
        return names;
    }
}
