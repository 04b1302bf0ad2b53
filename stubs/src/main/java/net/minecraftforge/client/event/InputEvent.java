// Stand-in: input events; Key is posted when a key is pressed.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    /**
     * Carries no key data; Forge's Key gives the key, scan code, action and modifiers.
     */
    public static class Key extends InputEvent {
    }
}
