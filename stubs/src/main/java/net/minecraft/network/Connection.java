// Stand-in: a player's connection; the receiving side's work for each message runs at once.
package net.minecraft.network;

public class Connection {
    public void deliver(Runnable task) {
        task.run();
    }
}
