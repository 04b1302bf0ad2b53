/*
 * Moves a server player into and out of a wave-based arena mode whose per-player state lives in
 * the SLASH_DATA capability. Entering saves the player's game mode, XP, position and inventory,
 * clears the inventory, switches to survival, builds the arena if needed, teleports there, then
 * either starts fresh at wave 1 or restores the saved arena inventory and XP and resumes at the
 * stored wave. Leaving either keeps or wipes the arena progress, restores the saved state and
 * teleports back. Every start or resume ends in sendCountdown, which holds the capability's
 * countdown flag for about four seconds before WaveManager rebuilds enemies.
 */
package net.jallavex.slashmod.game;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.jallavex.slashmod.capability.ISlashData;
import net.jallavex.slashmod.capability.SavedInventoryData;
import net.jallavex.slashmod.capability.SlashDataCapability;
import net.jallavex.slashmod.events.SlashModeEvents;
import net.jallavex.slashmod.network.SlashDataSync;
import net.jallavex.slashmod.world.ArenaBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class SlashModeManager {
    /**
     * Registry key built from "minecraft:dimension", used only to scope the arena dimension key
     * below.
     */
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY_KEY = ResourceKey.m_135788_(ResourceLocation.fromNamespaceAndPath("minecraft", "dimension"));
    /**
     * Looked up on the server in enableSlashMode; if the server has no level under this key, the
     * player gets a message instead of being teleported.
     */
    public static final ResourceKey<Level> SLASH_ARENA_DIMENSION = ResourceKey.m_135785_(DIMENSION_REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath("slashmodid", "slash_arena"));

    /** Tracks which players are currently paused */
    private static final Map<UUID, Boolean> pausedPlayers = new ConcurrentHashMap<>();

    public static void enableSlashMode(ServerPlayer player) {
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            // Without this guard a second call would overwrite the saved pre-arena inventory, XP
            // and location with the arena state, losing the originals.
            if (data.isInSlashMode()) {
                player.m_213846_(Component.m_237113_("Already in Slash Mode"));
                return;
            }

            // Save state
            data.setInSlashMode(true);
            // Game mode, XP, block position and dimension are stored before anything is changed,
            // so disableSlashMode can put each back.
            data.setPreviousGameMode(player.f_8941_.m_9290_());
            data.setSavedXp(player.f_36078_, player.f_36080_);
            data.setPreviousLocation(player.m_20183_(), player.m_9236_().m_46472_());

            SavedInventoryData inv = new SavedInventoryData();
            // Main, armor and offhand slots go into separate lists in slot order, so the restore
            // loops can set them back by the same indexes.
            inv.inventory.addAll(player.m_150109_().f_35974_.stream().map(ItemStack::m_41777_).toList());
            inv.armor.addAll(player.m_150109_().f_35975_.stream().map(ItemStack::m_41777_).toList());
            inv.offhand = player.m_150109_().f_35976_.get(0).m_41777_();
            data.setSavedInventory(inv);

            // Cleared only after the snapshot above, so the player enters the arena with nothing
            // but what this method hands out.
            player.m_150109_().m_6211_();

            // Switch to survival
            player.m_143403_(GameType.SURVIVAL);
            // Tells the client about the survival switch with the mode's id, so the client view
            // matches the server-side change made just before.
            player.f_8906_.m_9829_(new ClientboundGameEventPacket(
                    ClientboundGameEventPacket.f_132156_,
                    GameType.SURVIVAL.m_46392_()
            ));
            player.m_6885_();

            MinecraftServer server = player.m_20194_();
            assert server != null;
            ServerLevel slashLevel = server.m_129880_(SLASH_ARENA_DIMENSION);
            // By this point the state is already saved, the flag set and the inventory cleared;
            // because the flag is set, disableSlashMode can still restore everything.
            if (slashLevel == null) {
                player.m_213846_(Component.m_237113_("Slash Arena dimension not found."));
                return;
            }

            // Fixed arena center; every entry teleports relative to it.
            BlockPos arenaCenter = new BlockPos(0, 64, 0);

            // Generates only when both the center block and the block beneath it test empty, so an
            // arena already built there is not rebuilt on each entry.
            if (slashLevel.m_8055_(arenaCenter).m_60795_() && slashLevel.m_8055_(arenaCenter.m_7495_()).m_60795_()) {
                ArenaBuilder.generateArena(slashLevel, arenaCenter, 64, 8);
            }

            // Lands at (5.5, 65, 5.5): block centers in x and z, one block above the center
            // height, keeping the player's current facing.
            player.m_8999_(slashLevel,
                    arenaCenter.m_123341_() + 5.5, arenaCenter.m_123342_() + 1, arenaCenter.m_123343_() + 5.5,
                    player.m_146908_(), player.m_146909_());

            UUID uuid = player.m_20148_();

            //pausing/resuming
            boolean hasActiveWave = WaveManager.hasActiveWave(uuid);

            if (!hasActiveWave){
                // --- Fresh start ---
                player.m_21153_(player.m_21233_());
                player.m_21219_();
                player.m_20254_(0);
                player.m_7311_(0);
                player.m_20301_(player.m_6062_());
                player.f_36078_ = 0;
                player.f_36080_ = 0;
                player.f_36079_ = 0;
                player.m_6756_(0);

                // Queued on the server executor so the sword is added after the current work
                // finishes; the stack is tagged Unbreakable before insertion.
                player.m_20194_().execute(() -> {
                    ItemStack sword = new ItemStack(Items.f_42420_);
                    sword.m_41784_().m_128379_("Unbreakable", true);
                    player.m_150109_().m_36054_(sword);
                    player.m_150109_().m_6596_();
                    player.f_36096_.m_38946_();
                });

                SlashDataSync.syncTo(player);

                sendCountdown(player, server, 1);
            } else {
                SavedInventoryData slashInv = data.getSavedInventorySlash();
                for (int i = 0; i < slashInv.inventory.size(); i++) player.m_150109_().f_35974_.set(i, slashInv.inventory.get(i).m_41777_());
                for (int i = 0; i < slashInv.armor.size(); i++) player.m_150109_().f_35975_.set(i, slashInv.armor.get(i).m_41777_());
                player.m_150109_().f_35976_.set(0, slashInv.offhand.m_41777_());
                player.m_150109_().m_6596_();

                // Arena level and progress come from the values stored when the player last left
                // without dying.
                player.f_36078_ = data.getSlashLevel();
                player.f_36080_ = data.getSlashXpProgress();
                player.f_36079_ = 0;
                player.m_6756_(0);

                SlashDataSync.syncTo(player);

                player.m_213846_(Component.m_237113_("Resuming Slash Mode..."));

                //resume
                int wave = data.getCurrentWave();
                // Countdown ends on the stored wave number rather than wave 1.
                sendCountdown(player, server, wave);
            }

        });
    }

    /**
     * Sends titles "3", "2", "1" and "Wave N" at roughly 1, 2, 3 and 4 seconds; for wave 3 the
     * last title reads "Wave 3". Each delayed task runs off the server thread and hands its work
     * back through server.execute, so packets and capability changes happen on the server thread.
     */
    public static void sendCountdown(ServerPlayer player, MinecraftServer server, int wave) {
        Runnable send3 = () -> player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("3")));
        Runnable send2 = () -> player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("2")));
        Runnable send1 = () -> player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("1")));
        Runnable sendWave = () -> player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237113_("Wave " + wave)));

        // set countdown active
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {data.setInCountdown(true);});

        CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS).execute(() -> { assert server != null; server.execute(send3); });
        CompletableFuture.delayedExecutor(2, TimeUnit.SECONDS).execute(() -> { assert server != null; server.execute(send2); });
        CompletableFuture.delayedExecutor(3, TimeUnit.SECONDS).execute(() -> { assert server != null; server.execute(send1); });
        CompletableFuture.delayedExecutor(4, TimeUnit.SECONDS).execute(() -> {
            assert server != null;
            server.execute(sendWave);
            // Runs in a task queued after the wave title, so the flag clears and enemies are
            // rebuilt only once "Wave N" has been sent.
            server.execute(() -> player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {data.setInCountdown(false); WaveManager.rebuildEnemyList(player);}));
        });
    }


    // DISABLE
    public static void disableSlashMode(ServerPlayer player, boolean isPlayerDead) {
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            // Guard keeps a player who is not in the mode from being restored to stale saved
            // state.
            if (!data.isInSlashMode()) {
                player.m_213846_(Component.m_237113_("Not in Slash Mode!"));
                return;
            }

            //revive
            player.m_21153_(player.m_21233_());
            player.m_21219_();
            player.m_20254_(0);
            player.m_7311_(0);
            player.m_20301_(player.m_6062_());

            //save data
            SavedInventoryData slashInv = new SavedInventoryData();

            //player died
            if (isPlayerDead) {
                //reset all the slash-related elements
                data.setSavedInventorySlash(slashInv);
                data.setSlashXp(0, 0);
                data.setUpgradeCount(0);
                data.resetUnlockedUpgrade();

            //player didn't die
            } else {
                //saves slash inv and xp
                slashInv.inventory.addAll(player.m_150109_().f_35974_.stream().map(ItemStack::m_41777_).toList());
                slashInv.armor.addAll(player.m_150109_().f_35975_.stream().map(ItemStack::m_41777_).toList());
                slashInv.offhand = player.m_150109_().f_35976_.get(0).m_41777_();
                data.setSavedInventorySlash(slashInv);
                data.setSlashXp(player.f_36078_, player.f_36080_);

                //reset timers
                UUID uuid = player.m_20148_();
                // Timers are reset only on this non-death path.
                WaveManager.ResetTimers(uuid);

                // player paused
                player.m_213846_(Component.m_237113_("Slash Mode paused"));
            }

            // Cleared before the restore, so isInSlashMode already reports false while the player
            // is returned.
            data.setInSlashMode(false);

            SlashDataSync.syncTo(player);

            //return to body state
            player.f_36078_ = data.getSavedLevel();
            player.f_36080_ = data.getSavedXpProgress();
            player.f_36079_ = 0;
            player.m_6756_(0);

            // Cleared first so arena items in slots beyond the saved list sizes do not remain.
            player.m_150109_().m_6211_();
            SavedInventoryData inv = data.getSavedInventory();
            for (int i = 0; i < inv.inventory.size(); i++) player.m_150109_().f_35974_.set(i, inv.inventory.get(i).m_41777_());
            for (int i = 0; i < inv.armor.size(); i++) player.m_150109_().f_35975_.set(i, inv.armor.get(i).m_41777_());
            player.m_150109_().f_35976_.set(0, inv.offhand.m_41777_());
            player.m_150109_().m_6596_();

            player.m_143403_(data.getPreviousGameMode());

            MinecraftServer server = player.m_20194_();
            assert server != null;
            ServerLevel returnLevel = server.m_129880_(data.getPreviousDimension());
            BlockPos returnPos = data.getPreviousLocation();
            // Either the stored dimension or position missing sends the player to the overworld
            // spawn with zero facing instead, and only if the overworld exists.
            if (returnLevel != null && returnPos != null) {
                player.m_8999_(returnLevel, returnPos.m_123341_() + 0.5, returnPos.m_123342_(), returnPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
            } else {
                player.m_213846_(Component.m_237113_("Previous location not found. Returning to spawn."));
                ServerLevel overworld = server.m_129880_(Level.f_46428_);
                if (overworld != null) {
                    BlockPos spawn = overworld.m_220360_();
                    player.m_8999_(overworld, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0, 0);
                }
            }

            // Second sync after all restores, so the client sees the final state.
            SlashDataSync.syncTo(player);
        });
    }

    /**
     * Reports false when the player has no SLASH_DATA capability.
     */
    public static boolean isInSlashMode(ServerPlayer player) {
        return player.getCapability(SlashDataCapability.SLASH_DATA)
                .map(ISlashData::isInSlashMode)
                .orElse(false);
    }

    /** PAUSE/RESUME */
    public static void setPlayerPaused(UUID uuid, boolean paused) { pausedPlayers.put(uuid, paused); }

    /**
     * A UUID never set reads as not paused.
     */
    public static boolean isPlayerPaused(UUID uuid) { return pausedPlayers.getOrDefault(uuid, false); }

    /**
     * Restores vitals and deducts 500 slash emeralds as the price of reviving; the sync follows so
     * the client sees the new balance.
     */
    public static void revivePlayer(ServerPlayer player) {
        player.m_21153_(player.m_21233_());
        player.m_21219_();
        player.m_20254_(0);
        player.m_7311_(0);
        player.m_20301_(player.m_6062_());

        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            // take off 500 slash emeralds
            data.removeSlashEmeralds(500);
        });

        SlashDataSync.syncTo(player);
    }

    /**
     * Restarts the run from wave 1 without touching the in-mode flag or the saved pre-arena state,
     * so a later disableSlashMode still returns the player to where they were.
     */
    public static void startNewGame(ServerPlayer player) {
        //clear the arena
        SlashModeEvents.cleanSlashArena(player);

        //clear inv, xp
        player.m_150109_().m_6211_();
        // Arena XP fields are zeroed directly, unlike the pause path, which keeps them.
        player.f_36078_ = 0;
        player.f_36080_ = 0;
        player.f_36079_ = 0;

        //reset wave
        WaveManager.resetPlayer(player);

        //revive
        player.m_21153_(player.m_21233_());
        player.m_21219_();
        player.m_20254_(0);
        player.m_7311_(0);
        player.m_20301_(player.m_6062_());

        //reset slash data
        player.getCapability(SlashDataCapability.SLASH_DATA).ifPresent(data -> {
            SavedInventoryData slashInv = new SavedInventoryData();
            // An empty arena snapshot means a later resume restores no items.
            data.setSavedInventorySlash(slashInv);

            data.setSlashXp(0, 0);
            data.setUpgradeCount(0);
            data.resetUnlockedUpgrade();
        });


        //give player wooden sword
        Objects.requireNonNull(player.m_20194_()).execute(() -> {
            // Same Unbreakable sword grant as a fresh start, queued on the server executor after
            // the inventory was cleared above.
            ItemStack sword = new ItemStack(Items.f_42420_);
            sword.m_41784_().m_128379_("Unbreakable", true);
            player.m_150109_().m_36054_(sword);
            player.m_150109_().m_6596_();
            player.f_36096_.m_38946_();
        });

        SlashDataSync.syncTo(player);

        //countdown
        MinecraftServer server = player.m_20194_();
        assert server != null;
        // Always counts down to wave 1 after a reset.
        sendCountdown(player, server, 1);
    }

}
