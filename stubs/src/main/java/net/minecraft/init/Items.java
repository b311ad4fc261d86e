// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.init;

import net.minecraft.item.Item;

/** Stand-in for the game: the items the mod names. */
public class Items {
    public static final Item field_151040_l = Item.func_111206_d("iron_sword"); // IRON_SWORD
    public static final Item field_151121_aF = Item.func_111206_d("paper"); // PAPER
    public static final Item field_151061_bv = Item.func_111206_d("ender_eye"); // ENDER_EYE
}
