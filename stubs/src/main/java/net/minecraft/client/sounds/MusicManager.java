// Stand-in: the background music; the stand-in plays none of the game's own music, so stopping it has nothing to stop.
package net.minecraft.client.sounds;

public class MusicManager {
    public void m_120186_() {}
}
