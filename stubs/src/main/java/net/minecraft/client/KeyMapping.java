// Stand-in: a key binding; each press is one click that consumeClick hands out once.
package net.minecraft.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new CopyOnWriteArrayList<>();

    private final String name;
    private final int key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
        ALL.add(this);
    }

    /** The mapping with this name, or bound to the key of this name ("F4", "G", "7"), or null. */
    public static KeyMapping byName(String name) {
        for (KeyMapping mapping : ALL) {
            if (mapping.name.equals(name) || keyName(mapping.key).equalsIgnoreCase(name)) return mapping;
        }
        return null;
    }

    // GLFW key codes: digits and letters are their ASCII codes, F1 is 290.
    public static String keyName(int key) {
        if (key >= 290 && key <= 314) return "F" + (key - 289);
        if (key >= '0' && key <= '9' || key >= 'A' && key <= 'Z') return String.valueOf((char) key);
        return String.valueOf(key);
    }

    public synchronized boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public synchronized void press() {
        clicks++;
    }

    public int getKey() {
        return key;
    }
}
