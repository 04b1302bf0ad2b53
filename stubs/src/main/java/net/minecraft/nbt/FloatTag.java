// Stand-in: an NBT float value (type id 5).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag {
    private final float value;

    /**
     * Public here; Minecraft makes these through valueOf instead.
     */
    public FloatTag(float value) {
        this.value = value;
    }

    public Number number() {
        return value;
    }

    public byte m_7060_() {
        return 5;
    }

    public Tag m_6426_() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeFloat(value);
    }
}
