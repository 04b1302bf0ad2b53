// Stand-in: an NBT double value (type id 6).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
    private final double value;

    public DoubleTag(double value) {
        this.value = value;
    }

    public Number number() {
        return value;
    }

    public byte m_7060_() {
        return 6;
    }

    public Tag m_6426_() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeDouble(value);
    }
}
