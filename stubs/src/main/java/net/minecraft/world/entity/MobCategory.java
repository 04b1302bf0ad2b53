// Stand-in: the category of an entity type; only whether it is friendly matters here.
package net.minecraft.world.entity;

/**
 * Vanilla has more categories than these three.
 */
public enum MobCategory {
    MONSTER(false), CREATURE(true), MISC(true);

    private final boolean friendly;

    MobCategory(boolean friendly) { this.friendly = friendly; }

    public boolean m_21609_() { return friendly; }
}
