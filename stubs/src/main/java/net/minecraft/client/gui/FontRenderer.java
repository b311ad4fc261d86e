// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;

/** Stand-in for the game's font: 6 pixels a character, each text recorded where it is drawn. */
public class FontRenderer {
    public int func_78256_a(String text) { // getStringWidth
        return text.replaceAll("§.", "").length() * 6;
    }

    public int func_175063_a(String text, float x, float y, int color) { // drawStringWithShadow
        Main.out("text " + GlStateManager.at(x, y) + " \"" + text + "\"");
        return (int) x + func_78256_a(text);
    }

    public void func_78279_b(String text, int x, int y, int wrapWidth, int color) { // drawSplitString
        // The wrap width is ignored and one line is drawn, where the game wraps the text.
        func_175063_a(text, x, y, color);
    }
}
