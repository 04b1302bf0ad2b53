// Stand-in: a player's connection; hands each message to the receiver on the other side.
package net.minecraft.network;

import java.util.function.Consumer;

public class Connection {
    private volatile Consumer<Object> receiver;

    public Connection(Consumer<Object> receiver) {
        this.receiver = receiver;
    }

    public void deliver(Object msg) {
        Consumer<Object> r = receiver;
        if (r != null) r.accept(msg);
    }
}
