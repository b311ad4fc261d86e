/*
 * Shows a row of slots over a textured box, one slot per button from
 * ModConfigManager.getAllEnabledButtons. The box is centred on the screen and moved and scaled by
 * the stored layout settings. The button list and the starting index are read once, when the
 * screen is built. F4 presses then move the index. The first update that finds F3 no longer held
 * sends the chosen button's commands and closes the screen. Drawing reads the scale, offsets and
 * help text afresh on every frame.
 */
package oqrg.example.f34;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

import oqrg.example.f34.config.ModConfigManager;

/**
 * The in-game selector, opened by F3 + F4: one slot per enabled button of the topmost enabled
 * instance, drawn as GuiF34Config's preview at the configured scale and offset. F4 steps to the
 * next slot; releasing F3 runs the chosen button's commands.
 */
public class GuiGamemodeSelector extends GuiScreen {
    private static final ResourceLocation TEXTURE = new ResourceLocation("f34", "textures/gui/gamemode_selector.png");
    // Taken once on opening, so edits made meanwhile do not move the slots.
    private final List<ModConfigManager.GameModeEntry> buttons = ModConfigManager.getAllEnabledButtons();
    /**
     * Field initialisers run before the constructor body, so both fields are set when it clamps
     * the index. An index of 9 with four buttons becomes 0.
     */
    private int selected = ModConfigManager.getDefaultSelectedIndex();

    public GuiGamemodeSelector() {
        if (selected < 0 || selected >= buttons.size()) selected = 0;
    }

    @Override
    public void func_73876_c() {
        // Releasing F3 sends each command as a typed chat line, so Forge's client commands run too.
        if (!Keyboard.isKeyDown(Keyboard.KEY_F3)) {
            for (String command : buttons.get(selected).commands) this.func_175281_b(command, false);
            this.field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // With four buttons the index goes 0, 1, 2, 3 and then wraps back to 0. The key also goes
        // on to the superclass.
        if (keyCode == Keyboard.KEY_F4) selected = (selected + 1) % buttons.size();
        // Escape closes the screen without sending anything.
        super.func_73869_a(typedChar, keyCode);
    }

    /**
     * The same box maths and texture regions as GuiF34Config.drawPreview, with one slot per button.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        float scale = ModConfigManager.getGuiScale();
        int SLOT_SIZE = 32;
        int SLOT_SPACING = 5;
        // For four buttons this gives 4 * 32 + 3 * 5 + 10 = 153 wide, which leaves 5 pixels of
        // margin on each side of the slots.
        int BG_WIDTH = buttons.size() * SLOT_SIZE + (buttons.size() - 1) * SLOT_SPACING + 10;
        int BG_HEIGHT = 85;

        GlStateManager.func_179094_E();
        // The origin becomes the box centre. On a 640 by 360 screen with no offsets that is x 320,
        // y 155, and everything below is drawn relative to it and then scaled.
        GlStateManager.func_179109_b(this.field_146294_l / 2 + ModConfigManager.getGuiXOffset(), this.field_146295_m / 2 - 25 + ModConfigManager.getGuiYOffset(), 0);
        GlStateManager.func_179152_a(scale, scale, 1.0f);
        // Integer division rounds toward zero, so 153 gives -76 and 85 gives -42. The first slot
        // then lands at x 320 - 76 + 5 = 249 and y 155 - 42 + 28 = 141.
        int relativeX = -BG_WIDTH / 2;
        int relativeY = -BG_HEIGHT / 2;

        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        // Stretches the 125 by 75 region at the texture's top left over the whole box.
        Gui.func_152125_a(relativeX, relativeY, 0, 0, 125, 75, BG_WIDTH, BG_HEIGHT, 256, 256);
        for (int i = 0; i < buttons.size(); i++) {
            int sx = relativeX + 5 + (i * (SLOT_SIZE + SLOT_SPACING));
            Gui.func_152125_a(sx, relativeY + 28, 0, 75, 26, 26, SLOT_SIZE, SLOT_SIZE, 256, 256);
            // The highlight region is drawn over the plain slot, so the selected slot shows both.
            if (i == selected) Gui.func_152125_a(sx, relativeY + 28, 26, 75, 26, 26, SLOT_SIZE, SLOT_SIZE, 256, 256);
        }

        // Items after all slots, as in the preview, so the slot texture stays bound for the slots.
        RenderHelper.func_74520_c();
        for (int i = 0; i < buttons.size(); i++) {
            // The + 8 centres a 16 pixel item in the 32 pixel slot.
            this.field_146296_j.func_180450_b(buttons.get(i).getIconStack(), relativeX + 5 + (i * (SLOT_SIZE + SLOT_SPACING)) + 8, relativeY + 28 + 8);
        }
        RenderHelper.func_74518_a();

        // After the translation, x 0 is the box centre, so the name and the help line are centred
        // on it.
        this.func_73732_a(this.field_146289_q, buttons.get(selected).name, 0, relativeY + 8, 0xFFFFFFFF);
        // The help setting goes through I18n, so it may hold a translation key as well as plain
        // text.
        this.func_73732_a(this.field_146289_q, "§b" + Objects.requireNonNull(I18n.func_135052_a(ModConfigManager.getHelpText())), 0, relativeY + 72, 0xFFFFFFFF);
        GlStateManager.func_179121_F();
    }
}
