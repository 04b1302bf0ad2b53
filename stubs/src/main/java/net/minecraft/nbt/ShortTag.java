// Stand-in: an NBT short value (type id 2).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericTag {
    private final short value;

    /**
     * Public here; Minecraft makes these through valueOf instead.
     */
    public ShortTag(short value) {
        this.value = value;
    }

    public Number number() {
        return value;
    }

    public byte m_7060_() {
        return 2;
    }

    public Tag m_6426_() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(value);
    }
}
