/*
 * Edits an instance's display name in one focused text field. Done or Enter saves it; Cancel
 * returns with nothing changed. On Done the trimmed name is stored and validate() fills in a blank
 * one. A new instance is then appended to ModConfigManager's list, and everything is saved before
 * the parent screen comes back.
 */
package oqrg.example.f34.config;

import java.io.IOException;
import java.util.Objects;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Keyboard;

/**
 * Names a new instance (instance null) or renames an existing one.
 */
public class GuiEditInstance extends GuiScreen {
    private final GuiScreen parentScreen;
    /**
     * Null when a new instance is being created.
     */
    private final ModConfigManager.ConfigInstance instance;
    private GuiTextField nameField;

    public GuiEditInstance(GuiScreen parentScreen, ModConfigManager.ConfigInstance instance) {
        this.parentScreen = parentScreen;
        this.instance = instance;
    }

    @Override
    public void func_73866_w_() {
        this.nameField = new GuiTextField(0, this.field_146289_q, this.field_146294_l / 2 - 100, 60, 200, 20);
        this.nameField.func_146180_a(this.instance == null ? "" : this.instance.name);
        // Focused from the start, so typing goes straight into the name without a click first.
        this.nameField.func_146195_b(true);

        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m - 40, 98, 20, Objects.requireNonNull(I18n.func_135052_a("gui.done"))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 2, this.field_146295_m - 40, 98, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.cancel"))));
    }

    @Override
    public void func_73876_c() {
        this.nameField.func_146178_a();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The field does not consume Enter, so Enter reaches the check below.
        if (this.nameField.func_146201_a(typedChar, keyCode)) return;
        // Enter on the main keyboard or keypad is Done, the first button added.
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            // Done has already shown the parent by the time the key goes on to the superclass.
            func_146284_a(this.field_146292_n.get(0));
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The click also decides focus. A click outside the field unfocuses it, and typed keys
        // then fall through to the Enter check.
        this.nameField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) {
            // A blank name gets the name validate() gives a nameless instance. A new instance goes
            // at the end of the list, and save() names its file.
            String name = this.nameField.func_146179_b().trim();
            ModConfigManager.ConfigInstance target = this.instance != null ? this.instance : new ModConfigManager.ConfigInstance(null);
            target.name = name.isEmpty() ? null : name;
            // Example: a blank field stores null, and validate() turns it into New Instance, which
            // is saved as New_Instance.json.
            target.validate();
            // Added only when new. A renamed instance is already in the list and keeps its file
            // name.
            if (this.instance == null) ModConfigManager.getInstances().add(target);
            ModConfigManager.save();
            this.field_146297_k.func_147108_a(this.parentScreen);
        } else if (button.field_146127_k == 1) {
            this.field_146297_k.func_147108_a(this.parentScreen);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        String title = this.instance == null ? "f34.instance.add.title" : "f34.instance.edit.title";
        this.func_73732_a(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a(title)), this.field_146294_l / 2, 20, 0xFFFFFF);
        this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.instance.field.name")), this.field_146294_l / 2 - 100, 50, 0xA0A0A0);
        this.nameField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
