// Stand-in: Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods. */
    void register(Object target);

    /** The event type is found at post time: the listener is tried and skipped when the event does not fit. */
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, Consumer<T> listener);

    /** Calls the fitting listeners in registration order, skipping the rest once canceled; returns isCanceled(). */
    boolean post(Event event);
}
