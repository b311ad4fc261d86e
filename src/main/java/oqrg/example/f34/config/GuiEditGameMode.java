/*
 * Edits one button of a config instance through three text fields and writes the result to disk
 * only when Done is pressed. Until then every change lives in the fields, so Cancel returns to the
 * parent with the entry untouched. The icon button hands control to GuiItemSelector with a
 * callback into the icon field; when that screen returns, the fields are rebuilt from their old
 * contents. On Done the commands text is split into a list, blank fields become null for
 * validate(), and a new entry is appended to the instance before saving.
 */
package oqrg.example.f34.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;

/**
 * Adds a button to an instance (entry null) or edits one: its name, icon item id and commands,
 * the commands in one field separated by ';'.
 */
public class GuiEditGameMode extends GuiScreen {
    private final GuiScreen parentScreen;
    private final ModConfigManager.ConfigInstance instance;
    /**
     * Null means a new button is being added. Otherwise the entry is changed in place, which also
     * changes it inside instance.buttons.
     */
    private final ModConfigManager.GameModeEntry entry;
    private GuiTextField nameField;
    private GuiTextField iconField;
    private GuiTextField commandsField;

    public GuiEditGameMode(GuiScreen parentScreen, ModConfigManager.ConfigInstance instance, ModConfigManager.GameModeEntry entry) {
        this.parentScreen = parentScreen;
        this.instance = instance;
        this.entry = entry;
    }

    @Override
    public void func_73866_w_() {
        // The item selector returns here through initGui, so the fields start from what was typed
        // before it, and from the entry only the first time.
        this.nameField = createField(1, 50, this.nameField, this.entry == null ? "" : this.entry.name);
        this.iconField = createField(2, 90, this.iconField, this.entry == null ? "" : this.entry.iconItem);
        this.commandsField = createField(3, 130, this.commandsField, this.entry == null ? "" : String.join("; ", this.entry.commands));

        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 + 104, 90, 80, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.select_icon"))));
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m - 40, 98, 20, Objects.requireNonNull(I18n.func_135052_a("gui.done"))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 2, this.field_146295_m - 40, 98, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.cancel"))));
    }

    private GuiTextField createField(int id, int y, GuiTextField previous, String initialText) {
        GuiTextField field = new GuiTextField(id, this.field_146289_q, this.field_146294_l / 2 - 100, y, 200, 20);
        // The limit is set before the text because setting text cuts it to the current limit.
        // Without this, a long command list would be cut to the field's default 32 characters on
        // the first build.
        field.func_146203_f(256);
        field.func_146180_a(previous != null ? previous.func_146179_b() : initialText);
        return field;
    }

    @Override
    public void func_73876_c() {
        this.nameField.func_146178_a();
        this.iconField.func_146178_a();
        this.commandsField.func_146178_a();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // A field consumes the key only while it is focused, so at most one of these returns
        // early. Otherwise the screen itself handles the key, Escape included.
        if (this.nameField.func_146201_a(typedChar, keyCode)) return;
        if (this.iconField.func_146201_a(typedChar, keyCode)) return;
        if (this.commandsField.func_146201_a(typedChar, keyCode)) return;
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Each field takes focus only when the click lands inside it, so clicking one field
        // unfocuses the others.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.nameField.func_146192_a(mouseX, mouseY, mouseButton);
        this.iconField.func_146192_a(mouseX, mouseY, mouseButton);
        this.commandsField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 2) {
            // The lambda reads this.iconField when it runs, so it writes into whichever field is
            // current at that moment. createField then copies that text on the way back.
            this.field_146297_k.func_147108_a(new GuiItemSelector(this, itemName -> this.iconField.func_146180_a(itemName)));
        } else if (button.field_146127_k == 0) {
            List<String> commands = new ArrayList<>();
            // Example: "/fly on;/say hi" gives [/fly on, /say hi]. Empty pieces, such as the one
            // between ";;", are dropped, so a trailing separator adds nothing.
            for (String command : this.commandsField.func_146179_b().split(";")) {
                if (!command.trim().isEmpty()) commands.add(command.trim());
            }
            String name = this.nameField.func_146179_b().trim();
            String icon = this.iconField.func_146179_b().trim();
            // A new entry starts enabled; an edited one keeps its flag. Blank fields get the
            // defaults of validate().
            ModConfigManager.GameModeEntry target = this.entry != null ? this.entry : new ModConfigManager.GameModeEntry(null, null, commands, true);
            target.name = name.isEmpty() ? null : name;
            target.iconItem = icon.isEmpty() ? null : icon;
            target.commands = commands;
            target.validate();
            // Only a new entry is appended, because an edited one already sits in the list.
            if (this.entry == null) this.instance.buttons.add(target);
            ModConfigManager.save();
            this.field_146297_k.func_147108_a(this.parentScreen);
        } else if (button.field_146127_k == 1) {
            this.field_146297_k.func_147108_a(this.parentScreen);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Each label sits 10 pixels above its field (40 over 50, 80 over 90, 120 over 130). The
        // superclass draws the buttons last.
        this.func_146276_q_();
        String title = this.entry == null ? "f34.button.add.title" : "f34.button.edit.title";
        this.func_73732_a(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a(title)), this.field_146294_l / 2, 20, 0xFFFFFF);
        int startX = this.field_146294_l / 2 - 100;
        this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.button.field.name")), startX, 40, 0xA0A0A0);
        this.nameField.func_146194_f();
        this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.button.field.icon")), startX, 80, 0xA0A0A0);
        this.iconField.func_146194_f();
        this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.button.field.commands")), startX, 120, 0xA0A0A0);
        this.commandsField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
