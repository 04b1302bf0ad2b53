// Stand-in: posted on the mod bus once per registry; DeferredRegisters put their entries in then.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, offers no register methods.
 */
public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    /** Internal: the registry being filled. */
    public ForgeRegistry<?> getRegistry() {
        return registry;
    }
}
