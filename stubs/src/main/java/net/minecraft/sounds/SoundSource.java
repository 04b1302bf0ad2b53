// Stand-in: the sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
