// Stand-in: an enchantment: the equipment slots whose items it counts from.
package net.minecraft.world.item.enchantment;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public enum Rarity { COMMON, VERY_RARE }

    private final EquipmentSlot[] slots;

    public Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.slots = slots.clone();
    }

    /** getMaxLevel */
    public int m_6586_() {
        return 1;
    }

    /** isTreasureOnly */
    public boolean m_6592_() {
        return false;
    }

    /** getSlotItems: the entity's non-empty items in the slots this enchantment was made for. */
    public Map<EquipmentSlot, ItemStack> m_44684_(LivingEntity entity) {
        Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : slots) {
            ItemStack stack = entity.m_6844_(slot);
            if (stack != null && !stack.m_41619_()) items.put(slot, stack);
        }
        return items;
    }

}
