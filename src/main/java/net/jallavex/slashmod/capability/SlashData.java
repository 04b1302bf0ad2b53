/*
 * Holds one player's slash-mode state as a capability object: the mode flag, two saved
 * inventories, the game mode, position, dimension and experience to restore, and wave, timer,
 * emerald, upgrade, quest and game-over progress. save packs this state into a CompoundTag and
 * load reads it back. Keys that are guarded by a presence check leave the current value, or a
 * default, when they are absent. copyFrom moves the whole state over from another ISlashData. Most
 * members are plain accessors. The ones with rules are the clamped emerald removal, the copied
 * pending-choice lists and the read-only view of unlocked upgrades.
 */
package net.jallavex.slashmod.capability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class SlashData implements ISlashData {
    /**
     * Two separate inventory holders, serialized under "inventory" and "slashInventory". load
     * fills the existing objects in place. The setters, and therefore copyFrom, store the passed
     * object itself, so after copying from another SlashData both instances share the same
     * holders.
     */
    private SavedInventoryData inventoryData = new SavedInventoryData();
    private SavedInventoryData inventoryDataSlash = new SavedInventoryData();




    private boolean slashMode = false;
    /**
     * Starts as SURVIVAL. save skips this key only if a setter has stored null.
     */
    private GameType previousGameMode = GameType.SURVIVAL;
    /**
     * Stays null until setPreviousLocation runs. save then omits the prevX/prevY/prevZ and prevDim
     * keys, and load leaves these fields as they were when the keys are missing.
     */
    private BlockPos previousLocation;
    private ResourceKey<Level> previousDimension;
    /**
     * Two level/progress pairs: setSavedXp writes the first and setSlashXp the second, and each is
     * read back on its own.
     */
    private int savedLevel;
    private float savedXpProgress;
    private int slashLevel;
    private float slashXpProgress;

    @Override
    public boolean isInSlashMode() {
        return slashMode;
    }

    @Override
    public void setInSlashMode(boolean value) {
        this.slashMode = value;
    }

    @Override
    public SavedInventoryData getSavedInventory() {
        return inventoryData;
    }

    @Override
    public void setSavedInventory(SavedInventoryData data) {
        this.inventoryData = data;
    }

    @Override
    public SavedInventoryData getSavedInventorySlash() {
        return inventoryDataSlash;
    }

    @Override
    public void setSavedInventorySlash(SavedInventoryData data) {
        this.inventoryDataSlash = data;
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("slash_mode", slashMode);
        tag.m_128365_("inventory", inventoryData.serializeNBT());
        tag.m_128365_("slashInventory", inventoryDataSlash.serializeNBT());
        if (previousGameMode != null) tag.m_128359_("previous_game_mode", previousGameMode.m_46405_());
        if (previousLocation != null) {
            tag.m_128405_("prevX", previousLocation.m_123341_());
            tag.m_128405_("prevY", previousLocation.m_123342_());
            tag.m_128405_("prevZ", previousLocation.m_123343_());
        }
        if (previousDimension != null) {
            tag.m_128359_("prevDim", previousDimension.m_135782_().toString());
        }
        tag.m_128405_("saved_level", savedLevel);
        tag.m_128350_("saved_xp_progress", savedXpProgress);
        tag.m_128405_("slash_level", slashLevel);
        tag.m_128350_("slash_xp_progress", slashXpProgress);
        tag.m_128405_("slash_emeralds", this.slashEmeralds);
        tag.m_128405_("current_wave", currentWave);
        tag.m_128405_("waveTimer", waveTimer);
        tag.m_128405_("upgrade_count", upgradeCount);
        // Pending choices are written as numbered keys pending_choice_0 to pending_choice_2, and
        // entries past the third are not written. For example, the list [a, b] produces only _0
        // and _1.
        if (!pendingUpgradeChoices.isEmpty()) {
            tag.m_128359_("pending_choice_0", pendingUpgradeChoices.get(0));
            if (pendingUpgradeChoices.size() > 1) tag.m_128359_("pending_choice_1", pendingUpgradeChoices.get(1));
            if (pendingUpgradeChoices.size() > 2) tag.m_128359_("pending_choice_2", pendingUpgradeChoices.get(2));
        }
        // Unlocked upgrade ids become a list of string tags in the set's iteration order, so the
        // order can differ between saves.
        ListTag upgradeList = new ListTag();
        for (String upgradeId : unlockedUpgrade) {
            upgradeList.add(StringTag.m_129297_(upgradeId));
        }
        tag.m_128365_("unlocked_upgrades", upgradeList);
        tag.m_128405_("questId", questId);
        tag.m_128405_("questProgress", questProgress);
        tag.m_128379_("hasAttacked", hasAttacked);
        tag.m_128379_("isAwaitingInput", isAwaitingInput);


        tag.m_128405_("vitality_level", vitalityLevel);
        tag.m_128405_("force_level", forceLevel);
        tag.m_128405_("better_sword_level", betterSwordLevel);
        tag.m_128405_("level_up_count", levelUpCount);
        tag.m_128405_("random_item_count", randomItemCount);
        tag.m_128405_("random_enchantment_count", randomEnchantmentCount);

        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        slashMode = tag.m_128471_("slash_mode");
        // Deserializes into the inventory objects already held rather than replacing them, so
        // anyone holding a reference sees the loaded contents.
        if (tag.m_128441_("inventory")) inventoryData.deserializeNBT(tag.m_128469_("inventory"));
        if (tag.m_128441_("slashInventory")) inventoryDataSlash.deserializeNBT(tag.m_128469_("slashInventory"));
        if (tag.m_128441_("previous_game_mode")) previousGameMode = GameType.m_46400_(tag.m_128461_("previous_game_mode"));
        // The position is rebuilt only when all three coordinates are present. A partial set
        // leaves the old value.
        if (tag.m_128441_("prevX") && tag.m_128441_("prevY") && tag.m_128441_("prevZ")) {
            previousLocation = new BlockPos(tag.m_128451_("prevX"), tag.m_128451_("prevY"), tag.m_128451_("prevZ"));
        }
        if (tag.m_128441_("prevDim")) {
            // The stored string is parsed back into a ResourceKey under
            // SlashModeManager.DIMENSION_REGISTRY_KEY, which mirrors the toString used in save.
            previousDimension = ResourceKey.m_135785_(SlashModeManager.DIMENSION_REGISTRY_KEY, ResourceLocation.parse(tag.m_128461_("prevDim")));
        }
        savedLevel = tag.m_128451_("saved_level");
        savedXpProgress = tag.m_128457_("saved_xp_progress");
        slashLevel = tag.m_128451_("slash_level");
        slashXpProgress = tag.m_128457_("slash_xp_progress");

        if (tag.m_128441_("slash_emeralds")) {
            this.slashEmeralds = tag.m_128451_("slash_emeralds");
        }

        this.currentWave = tag.m_128451_("current_wave");

        this.waveTimer = tag.m_128441_("waveTimer") ? tag.m_128451_("waveTimer") : -1; // valeur par défaut

        if (tag.m_128441_("upgrade_count")) {
            this.upgradeCount = tag.m_128451_("upgrade_count");
        }

        // Both collections are emptied before reading, so a load replaces earlier entries instead
        // of merging with them. Choices are re-added in key order and missing indices are skipped,
        // so keys _0 and _2 give a two-element list [_0, _2].
        pendingUpgradeChoices.clear();

        for (int i = 0; i < 3; i++) {
            if (tag.m_128441_("pending_choice_" + i)) {
                pendingUpgradeChoices.add(tag.m_128461_("pending_choice_" + i));
            }
        }

        unlockedUpgrade.clear();
        if (tag.m_128441_("unlocked_upgrades")) {
            ListTag upgradeList = tag.m_128437_("unlocked_upgrades", 8); // 8 = TAG_String
            for (int i = 0; i < upgradeList.size(); i++) {
                // Entries are added to a set, so a repeated id in the list collapses to one entry.
                unlockedUpgrade.add(upgradeList.m_128778_(i));
            }
        }
        // questId is read only when questProgress exists, so either both change or neither does.
        if (tag.m_128441_("questProgress")) {
            this.questId = tag.m_128451_("questId");
            this.questProgress = tag.m_128451_("questProgress");
        }

        this.hasAttacked = tag.m_128471_("hasAttacked");
        this.isAwaitingInput = tag.m_128471_("isAwaitingInput");
        this.vitalityLevel = tag.m_128451_("vitality_level");
        this.forceLevel = tag.m_128451_("force_level");
        this.betterSwordLevel = tag.m_128451_("better_sword_level");
        this.levelUpCount = tag.m_128451_("level_up_count");
        this.randomItemCount = tag.m_128451_("random_item_count");
        this.randomEnchantmentCount = tag.m_128451_("random_enchantment_count");


    }
    @Override public GameType getPreviousGameMode() { return previousGameMode; }
    @Override public void setPreviousGameMode(GameType mode) { this.previousGameMode = mode; }
    /**
     * Position and dimension are always replaced together, and null for either is accepted as is.
     */
    @Override public void setPreviousLocation(BlockPos pos, ResourceKey<Level> dim) { this.previousLocation = pos; this.previousDimension = dim; }
    @Override public BlockPos getPreviousLocation() { return previousLocation; }
    @Override public ResourceKey<Level> getPreviousDimension() { return previousDimension; }
    @Override public void setSavedXp(int level, float progress) { savedLevel = level; savedXpProgress = progress; }
    @Override public int getSavedLevel() { return savedLevel; }
    @Override public float getSavedXpProgress() { return savedXpProgress; }
    @Override public void setSlashXp(int level, float progress) { slashLevel = level; slashXpProgress = progress; }
    @Override public int getSlashLevel() { return slashLevel; }
    @Override public float getSlashXpProgress() { return slashXpProgress; }

//region Émeraudes Slash Mode
    private int slashEmeralds = 0;

    @Override
    public int getSlashEmeralds() {
        return slashEmeralds;
    }

    @Override
    public void setSlashEmeralds(int amount) {
        this.slashEmeralds = amount;
    }

    @Override
    public void addSlashEmeralds(int amount) {
        this.slashEmeralds += amount;
    }

    @Override
    public void removeSlashEmeralds(int amount) {
        // Clamped at zero: with 5 emeralds, removing 8 leaves 0 rather than -3.
        this.slashEmeralds = Math.max(0, this.slashEmeralds - amount);
    }
//endregion

    // == Vague actuelle
    private int currentWave = 1;

    @Override
    public int getCurrentWave() {
        return currentWave;
    }

    @Override
    public void setCurrentWave(int wave) {
        this.currentWave = wave;
    }

    // == Clone
    @Override
    public void copyFrom(ISlashData other) {
        this.setInSlashMode(other.isInSlashMode());
        this.setSavedInventory(other.getSavedInventory());
        this.setSavedInventorySlash(other.getSavedInventorySlash());
        this.setPreviousGameMode(other.getPreviousGameMode());
        this.setSavedXp(other.getSavedLevel(), other.getSavedXpProgress());
        this.setSlashXp(other.getSlashLevel(), other.getSlashXpProgress());
        this.setSlashEmeralds(other.getSlashEmeralds());
        this.setPreviousLocation(other.getPreviousLocation(), other.getPreviousDimension());
        this.setUpgradeCount(other.getUpgradeCount());

        this.setCurrentWave(other.getCurrentWave());
        this.setInCountdown(other.isInCountdown());
        this.setHasAttacked(other.hasAttacked());
        this.setWaveTimer(other.getWaveTimer());
        this.setPendingUpgradeChoices(other.getPendingUpgradeChoices());
        other.getUnlockedUpgrades().forEach(this::addUnlockedUpgrade);
        this.setQuestId(other.getQuestId());
        this.setQuestProgress(other.getQuestProgress());
        this.setAwaitingGameOverInput(other.isAwaitingGameOverInput());
        // The six upgrade levels are assigned directly, because this class exposes only add
        // methods for them.
        this.vitalityLevel = other.getVitalityLevel();
        this.forceLevel = other.getForceLevel();
        this.betterSwordLevel = other.getBetterSwordLevel();
        this.levelUpCount = other.getLevelUpCount();
        this.randomItemCount = other.getRandomItemCount();
        this.randomEnchantmentCount = other.getRandomEnchantmentCount();

    }

    /**
     * -1 is the starting value, and load also uses it when the waveTimer key is missing.
     */
    private int waveTimer = -1;

    @Override
    public void setWaveTimer(int seconds) {
        this.waveTimer = seconds;
    }

    @Override
    public int getWaveTimer() {
        return waveTimer;
    }

    private int upgradeCount = 0;

    @Override
    public int getUpgradeCount() {
        return upgradeCount;
    }

    @Override
    public void setUpgradeCount(int count) {
        this.upgradeCount = count;
    }

    // == Upgrade management
    private List<String> pendingUpgradeChoices = new ArrayList<>();

    /**
     * Stores a copy, so later edits to the caller's list do not reach this object, and a null list
     * fails in the ArrayList constructor. Because the getter also returns a copy, the stored list
     * changes only through this setter, clearPendingUpgradeChoices and load.
     */
    @Override
    public void setPendingUpgradeChoices(List<String> choices) {
        this.pendingUpgradeChoices = new ArrayList<>(choices);
    }

    @Override
    public List<String> getPendingUpgradeChoices() {
        return new ArrayList<>(pendingUpgradeChoices);
    }

    @Override
    public void clearPendingUpgradeChoices() {
        this.pendingUpgradeChoices.clear();
    }

    private boolean inCountdown = false;

    @Override
    public boolean isInCountdown() {
        return inCountdown;
    }

    @Override
    public void setInCountdown(boolean inCountdown) {
        this.inCountdown = inCountdown;
    }
    /**
     * A set, so adding the same id twice keeps one entry. getUnlockedUpgrades returns a read-only
     * view that still reflects later additions and resets.
     */
    private final Set<String> unlockedUpgrade = new HashSet<>();

    @Override
    public void addUnlockedUpgrade(String key) {
        unlockedUpgrade.add(key);
    }

    @Override
    public Set<String> getUnlockedUpgrades() {
        return Collections.unmodifiableSet(unlockedUpgrade);
    }

    @Override
    public void resetUnlockedUpgrade() {
        unlockedUpgrade.clear();
    }
    private int questId;
    private int questProgress;

    @Override
    public int getQuestId() {
        return questId;
    }

    @Override
    public void setQuestId(int questId) {
        this.questId = questId;
    }

    @Override
    public int getQuestProgress() {
        return questProgress;
    }

    @Override
    public void setQuestProgress(int progress) {
        this.questProgress = progress;
    }
    /**
     * Both flags start false. isAwaitingInput is the field behind the awaiting-game-over accessors
     * and is saved under the key "isAwaitingInput".
     */
    private boolean hasAttacked;
    private boolean isAwaitingInput;

    @Override
    public boolean hasAttacked() {
        return hasAttacked;
    }

    @Override
    public void setHasAttacked(boolean hasAttacked) {
        this.hasAttacked = hasAttacked;
    }

    @Override
    public boolean isAwaitingGameOverInput() {
        return isAwaitingInput;
    }

    @Override
    public void setAwaitingGameOverInput(boolean awaiting) {
        this.isAwaitingInput = awaiting;
    }



    /**
     * These levels and counts start at 0 and change only by adding, apart from load and copyFrom,
     * which overwrite them. The add methods take any amount, so a negative argument lowers the
     * value. For example, forceLevel 3 with addForceLevel(-1) gives 2.
     */
    private int vitalityLevel;
    private int forceLevel;
    private int betterSwordLevel;
    private int levelUpCount;
    private int randomItemCount;
    private int randomEnchantmentCount;

    @Override
    public int getVitalityLevel() {
        return vitalityLevel;
    }

    @Override
    public void addVitalityLevel(int amount) {
        this.vitalityLevel += amount;
    }

    @Override
    public int getForceLevel() {
        return forceLevel;
    }

    @Override
    public void addForceLevel(int amount) {
        this.forceLevel += amount;
    }

    @Override
    public int getBetterSwordLevel() {
        return betterSwordLevel;
    }

    @Override
    public void addBetterSwordLevel(int amount) {
        this.betterSwordLevel += amount;
    }

    @Override
    public int getLevelUpCount() {
        return levelUpCount;
    }

    @Override
    public void addLevelUpCount(int amount) {
        this.levelUpCount += amount;
    }

    @Override
    public int getRandomItemCount() {
        return randomItemCount;
    }

    @Override
    public void addRandomItemCount(int amount) {
        this.randomItemCount += amount;
    }

    @Override
    public int getRandomEnchantmentCount() {
        return randomEnchantmentCount;
    }

    @Override
    public void addRandomEnchantmentCount(int amount) {
        this.randomEnchantmentCount += amount;
    }

}
