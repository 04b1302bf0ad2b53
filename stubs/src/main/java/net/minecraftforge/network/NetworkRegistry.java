// Stand-in: makes the mod's network channels and keeps them.
package net.minecraftforge.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** The player on whose behalf client-to-server messages arrive; set by the launcher. */
    public static volatile Supplier<ServerPlayer> SERVER_PLAYER = () -> null;

    private static final List<SimpleChannel> CHANNELS = new CopyOnWriteArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        for (SimpleChannel c : CHANNELS) {
            if (c.getName().equals(name)) throw new IllegalArgumentException("Network channel " + name + " already exists");
        }
        String version = networkProtocolVersion.get();
        // Forge tests these predicates against the other side's version during the connection
        // handshake; this stub instead makes a channel accept its own version when it is created.
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + " does not accept its own version " + version);
        }
        SimpleChannel channel = new SimpleChannel(name);
        CHANNELS.add(channel);
        return channel;
    }

    /** Internal: every channel made so far. */
    public static List<SimpleChannel> channels() {
        return CHANNELS;
    }
}
