// Stand-in: the integrated server: its levels, task queue, commands, the single player, the tick (with Forge's tick events) and respawn.
package net.minecraft.server;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;
import standin.Log;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final List<ServerLevel> levels = new CopyOnWriteArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private volatile ServerPlayer player;

    public MinecraftServer() {
        DamageTypes.bootstrap(registryAccess);
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    /** Queues work for the tick thread; it runs at the start of the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        for (ServerLevel level : levels) {
            if (level.m_46472_().equals(key)) return level;
        }
        return null;
    }

    public ServerLevel createLevel(ResourceKey<Level> key) {
        ServerLevel existing = m_129880_(key);
        if (existing != null) return existing;
        ServerLevel level = new ServerLevel(this, key);
        levels.add(level);
        return level;
    }

    public Iterable<ServerLevel> getAllLevels() { return levels; }

    public ServerPlayer getPlayer() { return player; }

    /** Makes this the single player: a previous one leaves its level, this one joins its own. */
    public void setPlayer(ServerPlayer player) {
        ServerPlayer old = this.player;
        if (old != null && old != player) {
            old.m_9236_().removeFromList(old);
            old.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        }
        this.player = player;
        if (player != null && !player.m_9236_().getEntities().contains(player)) player.m_9236_().m_7967_(player);
    }

    /** Runs a command (without the slash) as the player; a syntax error shows in the chat. */
    public int performCommand(ServerPlayer player, String command) {
        try {
            return dispatcher.execute(command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            Log.print("[chat] " + e.getMessage());
            return 0;
        }
    }

    /** One server tick: the queued work, then ServerTickEvent START, each level (LevelTickEvent START, its entities, END), ServerTickEvent END. */
    public void tick() {
        for (int n = tasks.size(); n > 0; n--) {
            Runnable task = tasks.poll();
            if (task == null) break;
            task.run();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : levels) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** A dead player comes back as a new player at the overworld spawn, with the same connection and game mode (PlayerEvent.Clone). */
    public ServerPlayer respawn(ServerPlayer old) {
        // This always respawns in the overworld, or the old level if there is none; Minecraft uses
        // a set bed or respawn anchor first.
        ServerLevel overworld = m_129880_(Level.f_46428_);
        if (overworld == null) overworld = old.m_284548_();
        old.m_9236_().removeFromList(old);
        old.m_142687_(Entity.RemovalReason.KILLED);
        ServerPlayer fresh = new ServerPlayer(this, overworld, old.m_20148_(), old.m_7755_().getString());
        fresh.f_8906_ = old.f_8906_;
        fresh.f_8941_.setGameModeForPlayer(old.f_8941_.m_9290_());
        BlockPos spawn = overworld.m_220360_();
        fresh.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0, 0);
        this.player = fresh;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        overworld.m_7967_(fresh);
        return fresh;
    }
}
