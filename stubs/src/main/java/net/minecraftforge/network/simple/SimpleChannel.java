// Stand-in: a mod's network channel: each message is encoded into a FriendlyByteBuf, decoded anew and handled on the other side.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new ConcurrentHashMap<>();
    private final Map<Integer, Message<?>> byIndex = new ConcurrentHashMap<>();
    private final List<Message<?>> inOrder = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public synchronized <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                                 BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Message index " + index + " is already used on " + name);
        if (byClass.containsKey(type)) throw new IllegalArgumentException("Message " + type.getName() + " is already registered on " + name);
        Message<M> message = new Message<>(index, type, encoder, decoder, handler, direction);
        byIndex.put(index, message);
        byClass.put(type, message);
        inOrder.add(message);
    }

    public <M> void sendTo(M msg, Connection connection, NetworkDirection direction) {
        Runnable task = transfer(msg, direction);
        connection.deliver(task);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        sendTo(msg, target.player().f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public <M> void sendToServer(M msg) {
        // Forge sends the packet over the connection and handles it later on the server's network
        // thread; here it is decoded and handled at once on the calling thread.
        transfer(msg, NetworkDirection.PLAY_TO_SERVER).run();
    }

    /** Encodes now (as the sender does), and returns the receiving side's work: decode a new message and handle it. */
    @SuppressWarnings("unchecked")
    private <M> Runnable transfer(M msg, NetworkDirection direction) {
        Message<M> sent = (Message<M>) byClass.get(msg.getClass());
        if (sent == null) throw new IllegalArgumentException("Unregistered message: " + msg.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Forge writes the index as one unsigned byte, so only 0 to 255 fit; this stub writes a
        // full int and accepts any index.
        buf.writeInt(sent.index());
        sent.encoder().accept(msg, buf);
        return () -> receive(buf, direction);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf, NetworkDirection direction) {
        // Forge logs and drops a packet with an unknown index; here the lookup gives null and the
        // next line throws NullPointerException.
        Message<M> message = (Message<M>) byIndex.get(buf.readInt());
        if (message.direction().isPresent() && message.direction().get() != direction) {
            System.err.println("Dropped " + message.type().getSimpleName() + ": it may only go " + message.direction().get());
            return;
        }
        M decoded = message.decoder().apply(buf);
        ServerPlayer sender = direction == NetworkDirection.PLAY_TO_SERVER ? NetworkRegistry.SERVER_PLAYER.get() : null;
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        message.handler().accept(decoded, () -> context);
    }

    /** Internal: the channel's name. */
    public ResourceLocation getName() {
        return name;
    }

    /** Internal: the simple names of the registered message classes, in registration order. */
    public synchronized List<String> messageNames() {
        List<String> names = new ArrayList<>();
        for (Message<?> m : inOrder) names.add(m.type().getSimpleName());
        return names;
    }
}
