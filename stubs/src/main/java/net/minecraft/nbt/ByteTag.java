// Stand-in: an NBT byte value (type id 1).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
    private final byte value;

    /**
     * Public here; Minecraft makes these through valueOf instead.
     */
    public ByteTag(byte value) {
        this.value = value;
    }

    public Number number() {
        return value;
    }

    public byte m_7060_() {
        return 1;
    }

    public Tag m_6426_() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(value);
    }
}
