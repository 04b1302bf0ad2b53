// Stand-in: the game's own background music: a track starts once its delay has run out; stopping it puts the next one 100 ticks further off, but never more than 200 ticks off.
package net.minecraft.client.sounds;

import standin.Log;

public class MusicManager {
    private static final int MAX_DELAY = 200;
    private boolean playing;
    private int nextSongDelay = 100;

    public void tick() {
        nextSongDelay = Math.min(nextSongDelay, MAX_DELAY);
        if (!playing && nextSongDelay-- <= 0) {
            playing = true;
            Log.print("[music] started minecraft:music.game");
        }
    }

    public void m_120186_() {
        if (playing) {
            playing = false;
            Log.print("[music] stopped minecraft:music.game");
        }
        nextSongDelay += 100;
    }
}
