// Stand-in: an NBT value; written to and read from a simple binary form of its own.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> new ByteTag(in.readByte());
            case 2 -> new ShortTag(in.readShort());
            case 3 -> new IntTag(in.readInt());
            case 5 -> new FloatTag(in.readFloat());
            case 8 -> StringTag.m_129297_(in.readUTF());
            case 9 -> ListTag.readList(in);
            case 10 -> CompoundTag.readCompound(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
