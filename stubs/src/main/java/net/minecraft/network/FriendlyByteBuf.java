// Stand-in: a network buffer over a netty ByteBuf; writes and reads for real, NBT in the stand-in's own binary form.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    public FriendlyByteBuf writeInt(int v) {
        buf.writeInt(v);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public FriendlyByteBuf writeDouble(double v) {
        buf.writeDouble(v);
        return this;
    }

    public double readDouble() {
        return buf.readDouble();
    }

    public FriendlyByteBuf writeFloat(float v) {
        buf.writeFloat(v);
        return this;
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        buf.writeBoolean(v);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    /**
     * Prefixes the UTF-8 bytes with a 4-byte int length and checks no maximum, unlike Minecraft,
     * which writes a VarInt length and throws past 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) {
            buf.writeByte(0);
            return this;
        }
        buf.writeByte(10);
        try {
            tag.write(new DataOutputStream(new ByteBufOutputStream(buf)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /**
     * Reads with no size limit, unlike Minecraft, which caps the bytes a read tag may take.
     */
    public CompoundTag m_130260_() {
        byte id = buf.readByte();
        if (id == 0) return null;
        try {
            return (CompoundTag) Tag.read(id, new DataInputStream(new ByteBufInputStream(buf)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
