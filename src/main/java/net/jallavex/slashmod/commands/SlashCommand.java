/*
 * Registers a /slash command with start and stop subcommands; each takes the ServerPlayer from the
 * command source and hands it to SlashModeManager to turn slash mode on or off for that player.
 */
package net.jallavex.slashmod.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.jallavex.slashmod.game.SlashModeManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;

public class SlashCommand {
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(LiteralArgumentBuilder.<CommandSourceStack>literal("slash")
                .requires(source -> source.m_6761_(0))
                .then(Commands.m_82127_("start")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            SlashModeManager.enableSlashMode(player);
                            // Brigadier treats the returned int as the command's result, and 1
                            // signals a single success.
                            return 1;
                        })
                )
                .then(Commands.m_82127_("stop")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            // Stop passes false as the second argument of disableSlashMode, and
                            // the start branch has no matching flag.
                            SlashModeManager.disableSlashMode(player, false);
                            return 1;
                        })
                )
        );
    }
}
