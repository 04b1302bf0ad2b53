// Stand-in: a HUD overlay, known by identity.
package net.minecraftforge.client.gui.overlay;

/**
 * Holds no id or overlay, unlike Forge's, which carries both.
 */
public final class NamedGuiOverlay {
}
