/*
 * Builds a fixed list of quest definitions once, inside the private constructor, and shares it
 * through one lazily created instance. Callers get the instance from getInstance, then read either
 * the whole list or a single quest by id. The id works as a list index because ids are assigned in
 * order starting at zero.
 */
package net.jallavex.slashmod.game;

import java.util.ArrayList;
import java.util.List;

import net.jallavex.slashmod.capability.Quest;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class QuestManager {

    private static QuestManager INSTANCE;
    private final List<Quest> quests = new ArrayList<>();

    private QuestManager() {
        // The post-incremented counter keeps each quest's id equal to its position in the list,
        // which getQuestById depends on.
        int id = 0;

        // The last argument is an ItemStack here and a ResourceLocation in some later entries, so
        // Quest accepts both forms.
        quests.add(new Quest(id++, "Reach wave 3", 1, 3, new ItemStack(Items.f_42462_)));
        quests.add(new Quest(id++, "Survive a wave without attacking", 0, 1, new ItemStack(Items.f_42740_)));
        quests.add(new Quest(id++, "Run", 0, 500000, new ItemStack(Items.f_42463_)));
        quests.add(new Quest(id++, "Kill 10 Creepers with the Fire Aspect 2 enchantment", 0, 10, ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/paw.png") ));
        quests.add(new Quest(id++, "Kill 20 Skeleton Archers in a single match", 0, 20, new ItemStack(Items.f_42411_)));
        quests.add(new Quest(id++, "Kill 25 Elite with a Critical Hit", 0, 25, new ItemStack(Items.f_42407_)));
        quests.add(new Quest(id++, "Level up 30 times", 0, 30, new ItemStack(Items.f_42612_)));
        quests.add(new Quest(id++, "Kill a Wither Skeleton with Smite V enchantment", 0, 1, new ItemStack(Items.f_42500_)));
        quests.add(new Quest(id++, "Survive 5 waves in a row with 3 hearts or less", 0, 5, new ItemStack(Items.f_42408_)));
        quests.add(new Quest(id++, "Get the wolf and the cat in a single match", 0, 2, ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/whip.png")));
        quests.add(new Quest(id++, "Kill 5 Blaze", 0, 5, ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/fire_orb.png")));
        quests.add(new Quest(id++, "Kill 25 Skeleton with a Whip", 0, 25, new ItemStack(Items.f_42398_)));
        quests.add(new Quest(id++, "Reach wave 100", 1, 100, ResourceLocation.fromNamespaceAndPath("slashmodid", "textures/gui/power.png")));
        quests.add(new Quest(id++, "Deal 0 damage to a mob", 0, 1, new ItemStack(Items.f_254656_)));
    }

    public static QuestManager getInstance() {
        // The first call builds the list; every later call returns the same instance.
        if (INSTANCE == null) {
            INSTANCE = new QuestManager();
        }
        return INSTANCE;
    }

    /**
     * Returns the internal list itself, so any change a caller makes is seen by every other user
     * of the instance.
     */
    public List<Quest> getQuests() { return quests; }
    /**
     * List.get throws IndexOutOfBoundsException for any id outside 0 to 13, the range of the
     * fourteen quests.
     */
    public Quest getQuestById(int id) { return quests.get(id); }

}
