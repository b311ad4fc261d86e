// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.item;

import net.minecraft.block.Block;

/** Stand-in for the game: one item, shown by its English name. */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null); // EMPTY
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    /**
     * Gives null for EMPTY here; the game gives air.
     */
    public Item func_77973_b() { // getItem
        return item;
    }

    public String func_82833_r() { // getDisplayName
        return item.displayName;
    }
}
