// Stand-in: the game mode a server player is in.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private volatile GameType gameMode = GameType.SURVIVAL;

    public GameType m_9290_() { return gameMode; }
    public void setGameModeForPlayer(GameType gameMode) { this.gameMode = gameMode; }
}
