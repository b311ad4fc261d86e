// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.main.Main;
import net.minecraft.util.ResourceLocation;

/** Stand-in for the game's textures: binding one looks for its PNG on the class path and records it. */
public class TextureManager {
    public void func_110577_a(ResourceLocation location) { // bindTexture
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        // Only printed here; the game draws a missing-texture pattern.
        if (TextureManager.class.getClassLoader().getResource(path) == null) System.err.println("[stand-in] Missing texture: " + path);
        Main.out("texture " + location);
    }
}
