// Stand-in: the player's own inventory screen on the server; broadcasting changes does nothing.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public void m_38946_() {}
}
