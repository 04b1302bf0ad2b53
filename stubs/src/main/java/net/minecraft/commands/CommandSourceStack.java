// Stand-in: who runs a command: the single player, the host of a single-player game (permission level 4).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private static final int PERMISSION_LEVEL = 4;

    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Always level 4 here, unlike Minecraft's per-source level.
     */
    public boolean m_6761_(int level) {
        return PERMISSION_LEVEL >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
}
