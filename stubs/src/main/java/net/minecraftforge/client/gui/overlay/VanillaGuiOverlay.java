// Stand-in: the game's own HUD overlays, in drawing order (the launcher posts RenderGuiOverlayEvent for each).
package net.minecraftforge.client.gui.overlay;

/**
 * Only two overlays here; Forge's enum lists every vanilla one.
 */
public enum VanillaGuiOverlay {
    HOTBAR,
    FOOD_LEVEL;

    private final NamedGuiOverlay type = new NamedGuiOverlay();

    public NamedGuiOverlay type() {
        return type;
    }
}
