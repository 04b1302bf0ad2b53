// Stand-in: the blocks the mod and the stand-in place.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50069_ = new Block();
    public static final Block f_50752_ = new Block();
    public static final Block f_50135_ = new Block();
}
