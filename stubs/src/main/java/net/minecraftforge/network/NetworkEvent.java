// Stand-in: holds the context a network message handler gets.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        /** Runs work on the game's tick thread; the launcher sets it (default: run now). */
        public static volatile Consumer<Runnable> MAIN_THREAD = Runnable::run;

        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public void enqueueWork(Runnable work) {
            MAIN_THREAD.accept(work);
        }

        /** The player who sent a message to the server; null for messages to the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
        }

    }
}
