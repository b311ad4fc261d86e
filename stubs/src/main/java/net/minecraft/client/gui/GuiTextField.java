// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;
import org.lwjgl.input.Keyboard;

/** Stand-in for the game: a one-line text field, focused by a click; the cursor stays at the end of the text. */
public class GuiTextField extends Gui {
    private final int x, y, width, height;
    private String text = "";
    private int maxStringLength = 32;
    private boolean isFocused;

    /**
     * The id and font renderer are ignored here; the game's field keeps both and uses the font to
     * measure and draw its text.
     */
    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) { // setMaxStringLength
        maxStringLength = length;
        if (text.length() > length) text = text.substring(0, length);
    }

    public void func_146180_a(String textIn) { // setText
        text = textIn.length() > maxStringLength ? textIn.substring(0, maxStringLength) : textIn;
    }

    public String func_146179_b() { // getText
        return text;
    }

    public void func_146195_b(boolean focused) { // setFocused
        isFocused = focused;
    }

    public void func_146178_a() { // updateCursorCounter (the cursor does not blink here)
    }

    /** A click inside focuses the field, one outside takes the focus away. */
    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) { // mouseClicked
        isFocused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return isFocused;
    }

    /** While focused, takes Backspace and typed characters (up to the max length) and answers true; other keys are not used. */
    public boolean func_146201_a(char typedChar, int keyCode) { // textboxKeyTyped
        if (!isFocused) return false;
        if (keyCode == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
            return true;
        }
        if (typedChar < ' ' || typedChar == '§' || typedChar == 127) return false;
        if (text.length() < maxStringLength) text += typedChar;
        return true;
    }

    public void func_146194_f() { // drawTextBox
        Main.out("field " + GlStateManager.at(x, y) + " " + GlStateManager.at(x + width, y + height) + " \"" + text + "\"" + (isFocused ? " focused" : ""));
    }
}
