// Stand-in: the equipment slots of a living entity (hands and the four armour pieces).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.ARMOR, 0), LEGS(Type.ARMOR, 1), CHEST(Type.ARMOR, 2), HEAD(Type.ARMOR, 3);

    public enum Type { HAND, ARMOR }

    private final Type type;
    private final int index;

    EquipmentSlot(Type type, int index) {
        this.type = type;
        this.index = index;
    }

    /** getType */
    public Type m_20743_() {
        return type;
    }

    /** getIndex: 0-1 for hands, 0 (feet) to 3 (head) for armour, as Inventory's armour list. */
    public int m_20749_() {
        return index;
    }
}
