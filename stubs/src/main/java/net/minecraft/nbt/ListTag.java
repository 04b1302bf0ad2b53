// Stand-in: an NBT list (type id 9) holding tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Only get, size and indexed add are overridden, so set and remove throw
 * UnsupportedOperationException here. Minecraft's ListTag supports both.
 */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public Tag get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public void add(int i, Tag tag) {
        if (!list.isEmpty() && list.get(0).m_7060_() != tag.m_7060_())
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + list.get(0).m_7060_());
        list.add(i, tag);
    }

    public String m_128778_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof StringTag s ? s.m_7916_() : "";
    }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public byte elementType() {
        return list.isEmpty() ? 0 : list.get(0).m_7060_();
    }

    public byte m_7060_() {
        return 9;
    }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.list.add(t.m_6426_());
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(elementType());
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    static ListTag readList(DataInput in) throws IOException {
        byte type = in.readByte();
        int size = in.readInt();
        ListTag tag = new ListTag();
        for (int i = 0; i < size; i++) tag.list.add(Tag.read(type, in));
        return tag;
    }
}
