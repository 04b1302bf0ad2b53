// Stand-in: posted on the mod bus so the mod registers its capability types.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    private final List<Capability<?>> registered = new ArrayList<>();

    public <T> void register(Class<T> type) {
        registered.add(CapabilityManager.get(type.getName()));
    }

    /** Internal: what was registered through this event. */
    public List<Capability<?>> getRegistered() {
        return registered;
    }
}
