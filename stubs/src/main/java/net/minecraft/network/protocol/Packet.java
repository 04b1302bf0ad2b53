// Stand-in: a game packet sent from the server to the client.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
