// Stand-in: the game window, with a fixed pixel size and GUI scale; GUI sizes follow from them.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;
    private final double scale;

    public Window(int width, int height, double scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public int m_85445_() {
        return (int) Math.ceil(width / scale);
    }

    public int m_85446_() {
        return (int) Math.ceil(height / scale);
    }

    public double m_85449_() {
        return scale;
    }

    public int m_85442_() {
        return height;
    }
}
