/*
 * Collects a title, description and category for a config instance, then hands them with the
 * player's name to ModConfigManager.deployInstance and returns to the parent screen. Pressing
 * Deploy starts a loading state: buttons are disabled, input is ignored and only a loading message
 * is drawn. The tick handler runs the deployment once more than two seconds have passed. After a
 * deploy that returns a file, the folder holding that file is opened in the system file browser.
 */
package oqrg.example.f34.config;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.Objects;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Keyboard;

public class GuiDeployInstance extends GuiScreen {
    /**
     * This screen is shown again on cancel and after deployment.
     */
    private final GuiScreen parentScreen;
    private final ModConfigManager.ConfigInstance instance;
    private GuiTextField titleField;
    private GuiTextField descriptionField;
    private GuiTextField categoryField;

    /**
     * While this is set, keys, clicks and button actions are ignored. loadingStartTime is the
     * wall-clock start of the wait, which func_73876_c measures against.
     */
    private boolean isLoading = false;
    private long loadingStartTime = 0;

    public GuiDeployInstance(GuiScreen parentScreen, ModConfigManager.ConfigInstance instance) {
        this.parentScreen = parentScreen;
        this.instance = instance;
    }

    @Override
    public void func_73866_w_() {
        // This runs on every layout, so the fields are rebuilt and refilled from scratch. Text
        // typed before a resize is replaced by the defaults.
        int fieldW = 200;
        // The fields are centred. For example, a 400-wide screen gives startX = 200 - 100 = 100.
        int startX = this.field_146294_l / 2 - fieldW / 2;

        this.titleField = new GuiTextField(1, this.field_146289_q, startX, 60, fieldW, 20);
        this.titleField.func_146203_f(64);
        this.titleField.func_146180_a(this.instance.name);
        // The title field starts focused, so typing goes there first.
        this.titleField.func_146195_b(true);

        this.descriptionField = new GuiTextField(2, this.field_146289_q, startX, 100, fieldW, 20);
        this.descriptionField.func_146203_f(256);
        this.descriptionField.func_146180_a("");

        this.categoryField = new GuiTextField(3, this.field_146289_q, startX, 140, fieldW, 20);
        this.categoryField.func_146203_f(64);
        this.categoryField.func_146180_a("General");

        // Ids 0 and 1 are what func_146284_a matches on. The Deploy button is first in the list,
        // which is why the Enter key looks it up at index 0.
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m - 40, 98, 20, Objects.requireNonNull(I18n.func_135052_a("f34.deploy.button.deploy"))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 2, this.field_146295_m - 40, 98, 20, Objects.requireNonNull(I18n.func_135052_a("f34.config.cancel"))));
    }

    @Override
    public void func_73876_c() {
        this.titleField.func_146178_a();
        this.descriptionField.func_146178_a();
        this.categoryField.func_146178_a();

        if (this.isLoading) {
            // This check runs once per tick, so deployment happens on the first tick after more
            // than 2000 ms have passed.
            if (System.currentTimeMillis() - this.loadingStartTime > 2000) {
                performDeployment();
                this.isLoading = false;
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (this.isLoading) return;
        // Each field is offered the key in turn, and the first one that reports handling it ends
        // processing. Only unhandled keys reach the Enter check and the base handler, where Escape
        // closes the screen.
        if (this.titleField.func_146201_a(typedChar, keyCode)) return;
        if (this.descriptionField.func_146201_a(typedChar, keyCode)) return;
        if (this.categoryField.func_146201_a(typedChar, keyCode)) return;

        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            // Enter goes through the same action path as clicking Deploy, including its loading
            // guard.
            func_146284_a(this.field_146292_n.get(0));
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (this.isLoading) return;
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Every field receives the click so each can update its own focus.
        this.titleField.func_146192_a(mouseX, mouseY, mouseButton);
        this.descriptionField.func_146192_a(mouseX, mouseY, mouseButton);
        this.categoryField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (this.isLoading) return;

        // Deploy does not deploy right away; it only starts the two-second wait checked in
        // func_73876_c.
        if (button.field_146127_k == 0) {
            // Iniciar carga
            this.isLoading = true;
            this.loadingStartTime = System.currentTimeMillis();
            // Desactivar botones mientras carga
            for (GuiButton btn : this.field_146292_n) {
                // Cancel is disabled too, so the wait cannot be interrupted through the buttons.
                btn.field_146124_l = false;
            }
        } else if (button.field_146127_k == 1) {
            this.field_146297_k.func_147108_a(this.parentScreen);
        }
    }

    private void performDeployment() {
        // The values are trimmed, so a title of only spaces counts as empty and falls back to the
        // instance name.
        String title = this.titleField.func_146179_b().trim();
        String description = this.descriptionField.func_146179_b().trim();
        String category = this.categoryField.func_146179_b().trim();
        // The session's user name is passed to the deployment.
        String playerName = this.field_146297_k.func_110432_I().func_111285_a();

        if (title.isEmpty()) title = this.instance.name;

        File deployedFile = ModConfigManager.deployInstance(this.instance, title, description, category, playerName);
        if (deployedFile != null) {
            try {
                // Opens the folder containing the deployed file in the system file browser. Any
                // failure, such as no desktop support, is only printed.
                Desktop.getDesktop().open(deployedFile.getParentFile());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The screen returns to the parent whether or not the deploy produced a file.
        this.field_146297_k.func_147108_a(this.parentScreen);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();

        // During loading, only the centred white message is drawn. The fields and buttons are
        // hidden.
        if (this.isLoading) {
            this.func_73732_a(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.deploy.loading")), this.field_146294_l / 2, this.field_146295_m / 2, 16777215);
        } else {
            this.func_73732_a(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.deploy.title")), this.field_146294_l / 2, 20, 16777215);

            int startX = this.field_146294_l / 2 - 100;

            // Each label sits 10 pixels above its field (50/60, 90/100, 130/140) and is drawn in
            // grey. The base draw runs last, so the buttons appear on top.
            this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.deploy.field.title")), startX, 50, 0xA0A0A0);
            this.titleField.func_146194_f();

            this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.deploy.field.description")), startX, 90, 0xA0A0A0);
            this.descriptionField.func_146194_f();

            this.func_73731_b(this.field_146289_q, Objects.requireNonNull(I18n.func_135052_a("f34.deploy.field.category")), startX, 130, 0xA0A0A0);
            this.categoryField.func_146194_f();

            super.func_73863_a(mouseX, mouseY, partialTicks);
        }
    }
}
