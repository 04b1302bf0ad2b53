// Stand-in: the sound categories the mod plays in.
package net.minecraft.sounds;

public enum SoundSource {
    MUSIC, PLAYERS
}
