// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;

/** Stand-in for the game's drawing helpers: each draw is recorded for the frame, in screen coordinates. */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) { // drawRect
        // Corners are recorded as passed; the game swaps them into order before filling.
        Main.out("rect " + GlStateManager.at(left, top) + " " + GlStateManager.at(right, bottom) + String.format(" #%08x", color));
    }

    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) { // drawScaledCustomSizeModalRect
        Main.out("image " + GlStateManager.at(x, y) + " " + GlStateManager.at(x + width, y + height) + " from " + (int) u + "," + (int) v);
    }

    public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) { // drawString
        fontRenderer.func_175063_a(text, x, y, color);
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) { // drawCenteredString
        fontRenderer.func_175063_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
    }
}
