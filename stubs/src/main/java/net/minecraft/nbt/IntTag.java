// Stand-in: an NBT int value (type id 3).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag {
    private final int value;

    /**
     * Public here; Minecraft makes these through valueOf instead.
     */
    public IntTag(int value) {
        this.value = value;
    }

    public Number number() {
        return value;
    }

    public byte m_7060_() {
        return 3;
    }

    public Tag m_6426_() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(value);
    }
}
