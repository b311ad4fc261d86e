// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.init;

import net.minecraft.block.Block;

/** Stand-in for the game: the blocks the mod names. */
public class Blocks {
    public static final Block field_150349_c = new Block("grass"); // GRASS
}
