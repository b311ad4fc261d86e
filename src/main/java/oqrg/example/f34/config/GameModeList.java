/*
 * Backs the config screen's list with one of two kinds of row. While no instance is open, the rows
 * are the instances from ModConfigManager. Otherwise they are the buttons of the instance the
 * screen reports as open. Clicks update the screen's shared set of selected indices and its
 * last-clicked index, then ask the screen to refresh its buttons. Drawing asks the same set which
 * rows to highlight. Each row is drawn according to its type, and the checkbox at the row's right
 * must stay where the screen's click test looks for it.
 */
package oqrg.example.f34.config;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.RenderHelper;

/**
 * The list on GuiF34Config: the instances while none is open, otherwise the open instance's
 * buttons. The selection lives in the screen; every row has an enabled checkbox that the screen's
 * mouse handler tests for.
 */
public class GameModeList extends GuiSlot {
    private final GuiF34Config parent;

    public GameModeList(GuiF34Config parent, Minecraft mcIn, int width, int height, int topIn, int bottomIn, int slotHeightIn) {
        super(mcIn, width, height, topIn, bottomIn, slotHeightIn);
        this.parent = parent;
    }

    /**
     * Returns an untyped list because the two sources hold different row types; drawing tells them
     * apart with instanceof.
     */
    private List<?> rows() {
        return parent.getSelectedInstance() == null ? ModConfigManager.getInstances() : parent.getSelectedInstance().buttons;
    }

    @Override
    protected int func_148127_b() {
        return rows().size();
    }

    /**
     * A plain click selects just this row; Ctrl toggles it; Shift selects every row from the last
     * clicked one to this one. Plain and Ctrl clicks make this row the last clicked one.
     */
    @Override
    protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
        Set<Integer> selected = parent.getSelectedIndices();
        int last = parent.getLastClickedIndex();
        // When there has been no earlier plain or Ctrl click, a Shift click falls through to the
        // plain and Ctrl handling below.
        if (GuiScreen.func_146272_n() && last != -1) {
            selected.clear();
            // Example: with last at 1, a Shift click on row 3 gives {1, 2, 3}. The last-clicked
            // index stays 1, so a further Shift click still ranges from 1.
            for (int i = Math.min(last, slotIndex); i <= Math.max(last, slotIndex); i++) selected.add(i);
        } else {
            if (!GuiScreen.func_146271_m()) {
                selected.clear();
                selected.add(slotIndex);
            } else if (!selected.remove(slotIndex)) {
                selected.add(slotIndex);
            }
            parent.setLastClickedIndex(slotIndex);
        }
        parent.updateButtons();
    }

    @Override
    protected boolean func_148131_a(int slotIndex) {
        return parent.getSelectedIndices().contains(slotIndex);
    }

    @Override
    protected void func_148123_a() {
        // The screen has drawn the background.
    }

    @Override
    protected void func_192637_a(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn, float partialTicks) {
        Object row = rows().get(slotIndex);
        boolean enabled;
        if (row instanceof ModConfigManager.ConfigInstance) {
            ModConfigManager.ConfigInstance instance = (ModConfigManager.ConfigInstance) row;
            parent.func_73731_b(parent.getFontRenderer(), instance.name, xPos + 2, yPos + 2, 0xFFFFFF);
            parent.func_73731_b(parent.getFontRenderer(), "§7" + instance.fileName, xPos + 2, yPos + 14, 0xCCCCCC);
            enabled = instance.enabled;
        } else {
            ModConfigManager.GameModeEntry entry = (ModConfigManager.GameModeEntry) row;
            RenderHelper.func_74520_c();
            parent.getItemRender().func_180450_b(entry.getIconStack(), xPos + 2, yPos + 8);
            RenderHelper.func_74518_a();
            parent.func_73731_b(parent.getFontRenderer(), entry.name, xPos + 24, yPos + 2, 0xFFFFFF);
            parent.func_73731_b(parent.getFontRenderer(), "§7" + String.join("; ", entry.commands), xPos + 24, yPos + 14, 0xCCCCCC);
            enabled = entry.enabled;
        }
        // Where GuiF34Config.mouseClicked tests for the checkbox: x width/2 + 90, 4 below the row's top.
        int checkX = this.field_148155_a / 2 + 90;
        int checkY = yPos + 4;
        Gui.func_73734_a(checkX, checkY, checkX + 10, checkY + 10, 0xFFA0A0A0);
        // The one-pixel inset leaves the outer fill as a border around the fill that shows the
        // enabled state.
        Gui.func_73734_a(checkX + 1, checkY + 1, checkX + 9, checkY + 9, enabled ? 0xFF40C040 : 0xFF000000);
    }
}
