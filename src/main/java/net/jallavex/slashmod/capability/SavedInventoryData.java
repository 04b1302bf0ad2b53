/*
 * Snapshots a player's main inventory, armor and offhand stacks and converts the snapshot to and
 * from a CompoundTag. serializeNBT writes each list in order as a list of compound tags under
 * fixed keys, and deserializeNBT reads them back in the same order. A stack's position in its list
 * therefore survives the round trip.
 */
package net.jallavex.slashmod.capability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class SavedInventoryData {
    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<ItemStack> armor = new ArrayList<>();
    public ItemStack offhand = ItemStack.f_41583_;

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();

        ListTag invList = new ListTag();
        for (ItemStack stack : inventory) {
            CompoundTag stackTag = new CompoundTag();
            stack.m_41739_(stackTag);
            invList.add(stackTag);
        }
        tag.m_128365_("inventory", invList);

        ListTag armorList = new ListTag();
        for (ItemStack stack : armor) {
            CompoundTag stackTag = new CompoundTag();
            stack.m_41739_(stackTag);
            armorList.add(stackTag);
        }
        tag.m_128365_("armor", armorList);

        CompoundTag offhandTag = new CompoundTag();
        offhand.m_41739_(offhandTag);
        tag.m_128365_("offhand", offhandTag);

        return tag;
    }

    /**
     * Both lists are cleared first, so reloading replaces the snapshot instead of appending to it.
     * A missing or wrongly typed key leaves that list empty.
     */
    public void deserializeNBT(CompoundTag tag) {
        inventory.clear();
        armor.clear();

        // 9 = TAG_List, 10 = TAG_Compound
        if (tag.m_128425_("inventory", 9)) {
            ListTag invList = tag.m_128437_("inventory", 10);
            for (Tag itemTag : invList) {
                inventory.add(ItemStack.m_41712_((CompoundTag) itemTag));
            }
        }

        if (tag.m_128425_("armor", 9)) {
            ListTag armorList = tag.m_128437_("armor", 10);
            for (Tag itemTag : armorList) {
                armor.add(ItemStack.m_41712_((CompoundTag) itemTag));
            }
        }

        // Without an offhand compound the field is reset, so no stale stack from an earlier load
        // remains.
        if (tag.m_128425_("offhand", 10)) {
            offhand = ItemStack.m_41712_(tag.m_128469_("offhand"));
        } else {
            offhand = ItemStack.f_41583_;
        }
    }
}
