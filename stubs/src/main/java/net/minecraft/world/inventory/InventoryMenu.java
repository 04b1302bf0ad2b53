// Stand-in: the player's own inventory screen on the server; broadcasting changes only counts them.
package net.minecraft.world.inventory;

public class InventoryMenu {
    private int broadcasts;

    public void m_38946_() { broadcasts++; }
}
