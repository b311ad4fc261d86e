// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/** Stand-in for the game: a 220-wide list centred in the screen, row i starting at top + 4 - scroll + i * slotHeight. */
public abstract class GuiSlot {
    protected final Minecraft field_148161_k; // mc
    public int field_148155_a; // width
    public int field_148153_b; // top
    public int field_148154_c; // bottom
    protected final int field_148149_f; // slotHeight
    protected float field_148169_q; // amountScrolled
    private int lastClickedRow = -1;
    private long lastClickTime;

    public GuiSlot(Minecraft mcIn, int width, int height, int topIn, int bottomIn, int slotHeightIn) {
        this.field_148161_k = mcIn;
        this.field_148155_a = width;
        this.field_148153_b = topIn;
        this.field_148154_c = bottomIn;
        this.field_148149_f = slotHeightIn;
    }

    protected abstract int func_148127_b(); // getSize

    protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY); // elementClicked

    protected abstract boolean func_148131_a(int slotIndex); // isSelected

    protected abstract void func_148123_a(); // drawBackground

    protected abstract void func_192637_a(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn, float partialTicks); // drawSlot

    public int func_148146_j() { // getSlotHeight
        return field_148149_f;
    }

    public int func_148148_g() { // getAmountScrolled
        return (int) field_148169_q;
    }

    /** The row under a point, or -1. */
    public int func_148124_c(int x, int y) { // getSlotIndexFromScreenCoords
        int offset = y - field_148153_b - 4 + func_148148_g();
        int index = offset / field_148149_f;
        boolean inList = Math.abs(x - field_148155_a / 2) <= 110 && y >= field_148153_b && y <= field_148154_c;
        return inList && offset >= 0 && index < func_148127_b() ? index : -1;
    }

    /** Draws the background, then each row in view, a selected row with a grey box behind it. */
    public void func_148128_a(int mouseX, int mouseY, float partialTicks) { // drawScreen
        func_148123_a();
        int centre = field_148155_a / 2;
        for (int i = 0; i < func_148127_b(); i++) {
            int rowTop = field_148153_b + 4 - func_148148_g() + i * field_148149_f;
            if (rowTop + field_148149_f - 4 < field_148153_b || rowTop > field_148154_c) continue;
            // A solid grey box marks the selected row; the game draws a grey outline around a
            // black fill.
            if (func_148131_a(i)) Gui.func_73734_a(centre - 110, rowTop - 2, centre + 110, rowTop + field_148149_f - 2, 0xFF808080);
            func_192637_a(i, centre - 108, rowTop, field_148149_f - 4, mouseX, mouseY, partialTicks);
        }
    }

    /** A press on a row clicks it; the same row again within 250 ms is a double click. */
    public void func_178039_p() { // handleMouseInput
        int index = func_148124_c(Main.mouseX, Main.mouseY);
        // Only presses are handled, so the wheel and dragging never change the scroll here, unlike
        // the game's list.
        if (Main.mouseEvent != Main.PRESS || index < 0) return;
        long now = System.currentTimeMillis();
        func_148144_a(index, index == lastClickedRow && now - lastClickTime < 250, Main.mouseX, Main.mouseY);
        lastClickedRow = index;
        lastClickTime = now;
    }
}
