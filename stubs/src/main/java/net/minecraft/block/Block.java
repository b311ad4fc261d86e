// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

/** Stand-in for the game: a block, known by the registry name it shares with its item. */
public class Block {
    private final ResourceLocation registryName;

    public Block(String id) {
        this.registryName = new ResourceLocation(id);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
