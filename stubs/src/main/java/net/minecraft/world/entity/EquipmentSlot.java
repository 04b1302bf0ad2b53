// Stand-in: the equipment slots of a living entity (hands and the four armour pieces).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
