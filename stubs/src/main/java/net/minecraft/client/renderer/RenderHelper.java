// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.renderer;

/** Stand-in for the game: item lighting, which draws nothing here. */
public class RenderHelper {
    public static void func_74520_c() { // enableGUIStandardItemLighting
    }

    public static void func_74518_a() { // disableStandardItemLighting
    }
}
