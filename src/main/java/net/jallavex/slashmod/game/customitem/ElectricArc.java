/*
 * Holds one straight arc between a start and an end point in 3-D space, plus a tick countdown. The
 * fields are package-private, so code in this package reads the endpoints and can change
 * ticksRemaining.
 */
package net.jallavex.slashmod.game.customitem;

public class ElectricArc {
    final double startX, startY, startZ;
    final double endX, endY, endZ;
    int ticksRemaining;

    public ElectricArc(double startX, double startY, double startZ, double endX, double endY, double endZ, int ticks) {
        this.startX = startX;
        this.startY = startY;
        this.startZ = startZ;
        this.endX = endX;
        this.endY = endY;
        this.endZ = endZ;
        this.ticksRemaining = ticks;
    }
}
