// Stand-in: an NBT number of any width; CompoundTag's number getters read through it.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number number();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).number().equals(number());
    }

    @Override
    public int hashCode() {
        return number().hashCode();
    }
}
