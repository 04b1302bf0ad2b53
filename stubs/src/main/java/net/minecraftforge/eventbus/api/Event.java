// Stand-in: Forge's base event, with cancellation.
package net.minecraftforge.eventbus.api;

public class Event {
    private volatile boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
