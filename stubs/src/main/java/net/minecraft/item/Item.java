// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/** Stand-in for the game: a small set of vanilla items, each with its English name. */
public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>(); // REGISTRY

    static {
        String[] items = {"stone", "Stone", "grass", "Grass Block", "iron_sword", "Iron Sword", "diamond_sword", "Diamond Sword",
            "map", "Empty Map", "paper", "Paper", "compass", "Compass", "clock", "Clock", "ender_eye", "Eye of Ender", "barrier", "Barrier"};
        for (int i = 0; i < items.length; i += 2) {
            field_150901_e.func_82595_a(new ResourceLocation(items[i]), new Item(new ResourceLocation(items[i]), items[i + 1]));
        }
    }

    private final ResourceLocation registryName;
    final String displayName;

    private Item(ResourceLocation registryName, String displayName) {
        this.registryName = registryName;
        this.displayName = displayName;
    }

    /**
     * Numeric ids find nothing here; the game also takes them.
     */
    public static Item func_111206_d(String id) { // getByNameOrId
        return field_150901_e.func_82594_a(new ResourceLocation(id));
    }

    /**
     * An unlisted block gives null here; the game gives air.
     */
    public static Item func_150898_a(Block block) { // getItemFromBlock
        return field_150901_e.func_82594_a(block.getRegistryName());
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
