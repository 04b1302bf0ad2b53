// Stand-in: plays sounds by printing them; keeps the tickable ones, ticks them each client tick and prints when they stop.
package net.minecraft.client.sounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import standin.Log;

public class SoundManager {
    private final List<AbstractTickableSoundInstance> playing = new CopyOnWriteArrayList<>();

    public void m_120367_(SoundInstance sound) {
        if (sound.m_8070_() == SoundSource.MUSIC) {
            Log.print("[music] started " + sound.m_7904_());
        } else {
            Log.print("[sound] " + sound.m_7904_());
        }
        // Other sounds have no length here: they are heard once and forgotten.
        if (sound instanceof AbstractTickableSoundInstance tickable && !tickable.m_7801_()) playing.add(tickable);
    }

    public void tick() {
        for (AbstractTickableSoundInstance sound : playing) {
            if (!sound.m_7801_()) sound.m_7788_();
            if (sound.m_7801_()) {
                playing.remove(sound);
                if (sound.m_8070_() == SoundSource.MUSIC) Log.print("[music] stopped " + sound.m_7904_());
            }
        }
    }
}
