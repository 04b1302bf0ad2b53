/*
 * Declares the per-player state kept for Slash Mode. It covers two inventory snapshots (classic
 * and Slash) and the game mode, position, dimension and XP held before entering. It also covers a
 * separate Slash XP and emerald purse, wave and countdown state, upgrade choices and unlocked
 * keys, quest fields and per-upgrade counters. save and load turn the whole state into a
 * CompoundTag and back, and copyFrom takes it from another instance. SlashDataAccess reads it from
 * a player through the SLASH_DATA capability and sends it to the client after changes.
 */
package net.jallavex.slashmod.capability;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public interface ISlashData {
    //region Inventaire sauvegardé (classique)
    SavedInventoryData getSavedInventory();
    void setSavedInventory(SavedInventoryData data);
    //endregion
    //region Inventaire sauvegardé (Slash Mode)
    SavedInventoryData getSavedInventorySlash();
    void setSavedInventorySlash(SavedInventoryData data);
    //endregion
    CompoundTag save();
    void load(CompoundTag tag);

    boolean isInSlashMode();

    void setInSlashMode(boolean mode);


    //region Sauvegarde de l'état classique avant entrée
    void setPreviousGameMode(GameType gameType);
    GameType getPreviousGameMode();
    /**
     * Position and dimension are set in one call, so getPreviousLocation and getPreviousDimension
     * together describe one return point.
     */
    void setPreviousLocation(BlockPos pos, ResourceKey<Level> dimension);
    BlockPos getPreviousLocation();
    ResourceKey<Level> getPreviousDimension();
    /**
     * Stored as a whole level plus progress within that level, kept apart from the Slash XP below.
     */
    void setSavedXp(int level, float progress);
    int getSavedLevel();
    float getSavedXpProgress();
    //endregion
    //region XP Slash Mode
    void setSlashXp(int level, float progress);
    int getSlashLevel();
    float getSlashXpProgress();
    //endregion
    //region Émeraudes Slash Mode
    int getSlashEmeralds();

    void setSlashEmeralds(int emeralds);

    void addSlashEmeralds(int amount);

    void removeSlashEmeralds(int amount);
    //endregion
    //region Vague actuelle
    int getCurrentWave();


    void setCurrentWave(int wave);
    //endregion
    //region Clone
    void copyFrom(ISlashData other);
    void setWaveTimer(int time);
    int getWaveTimer();
    //endregion

    int getUpgradeCount();
    void setUpgradeCount(int count);
    void setPendingUpgradeChoices(List<String> upgrades);
    List<String> getPendingUpgradeChoices();
    void clearPendingUpgradeChoices();
    boolean isInCountdown();

    void setInCountdown(boolean countdown);


    void addUnlockedUpgrade(String key);

    /**
     * Returned as a Set, so adding the same key twice leaves a single entry.
     */
    Set<String> getUnlockedUpgrades();

    void resetUnlockedUpgrade();

    int getQuestId();
    void setQuestId(int questId);

    int getQuestProgress();
    void setQuestProgress(int progress);

    boolean hasAttacked();
    void setHasAttacked(boolean hasAttacked);

    boolean isAwaitingGameOverInput();
    void setAwaitingGameOverInput(boolean awaiting);

    /**
     * These take an amount to add rather than a new value, so callers raise the counter by a step.
     */
    void addVitalityLevel(int amount);
    int getVitalityLevel();

    void addForceLevel(int amount);
    int getForceLevel();

    void addBetterSwordLevel(int amount);
    int getBetterSwordLevel();


    void addLevelUpCount(int amount);
    int getLevelUpCount();


    void addRandomItemCount(int amount);
    int getRandomItemCount();


    void addRandomEnchantmentCount(int amount);
    int getRandomEnchantmentCount();
}
