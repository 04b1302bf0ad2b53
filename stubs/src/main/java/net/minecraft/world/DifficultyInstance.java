// Stand-in: the local difficulty at a place (it grows with the game time).
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(long gameTime) {
        this.effectiveDifficulty = 1.5f + Math.min(gameTime / 72000f, 1f);
    }

}
