/*
 * Shows three buttons. The first opens GuiF34Config with this screen as its parent and true as its
 * second argument. The second steps the in-game selector's default starting index, and the third
 * returns to the parent. The default index is read from and written to ModConfigManager directly.
 * The second button's label names the enabled button at that index.
 */
package oqrg.example.f34.config;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

/**
 * Settings of the in-game selector: its layout, and the button it starts on.
 */
public class GuiSettings extends GuiScreen {
    private final GuiScreen parentScreen;

    public GuiSettings(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void func_73866_w_() {
        int startY = this.field_146295_m / 4 + 24;
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, startY, 200, 20, Objects.requireNonNull(I18n.func_135052_a("f34.settings.edit_layout"))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, startY + 24, 200, 20, getDefaultSelectionText()));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 100, startY + 72, 200, 20, Objects.requireNonNull(I18n.func_135052_a("gui.done"))));
    }

    /**
     * Names the button at the default index among the enabled buttons, or "-" when none is there.
     */
    private String getDefaultSelectionText() {
        List<ModConfigManager.GameModeEntry> buttons = ModConfigManager.getAllEnabledButtons();
        int index = ModConfigManager.getDefaultSelectedIndex();
        // An index past the end, such as 9 with four enabled buttons, shows "-" rather than
        // failing.
        String name = index >= 0 && index < buttons.size() ? buttons.get(index).name : "-";
        return Objects.requireNonNull(I18n.func_135052_a("f34.settings.default_selection", name));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) {
            this.field_146297_k.func_147108_a(new GuiF34Config(this, true));
        } else if (button.field_146127_k == 1) {
            // Each click steps to the next enabled button, wrapping after the last.
            int count = ModConfigManager.getAllEnabledButtons().size();
            // The count check keeps the modulo off zero. With four buttons, index 3 goes to 0, and
            // a stale 9 goes to (9 + 1) % 4 = 2.
            if (count > 0) ModConfigManager.setDefaultSelectedIndex((ModConfigManager.getDefaultSelectedIndex() + 1) % count);
            // The label is set on the button itself because the screen is not rebuilt after a
            // click.
            button.field_146126_j = getDefaultSelectionText();
        } else if (button.field_146127_k == 2) {
            this.field_146297_k.func_147108_a(this.parentScreen);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.settings.title")), this.field_146294_l / 2, 20, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
