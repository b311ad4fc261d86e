// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.init.SoundEvents;

/** Stand-in for the game: a button, drawn as its id, label, bounds and whether it is disabled. */
public class GuiButton extends Gui {
    public int field_146120_f; // width
    public int field_146121_g; // height
    public int field_146128_h; // x
    public int field_146129_i; // y
    public String field_146126_j; // label
    public int field_146127_k; // id
    public boolean field_146124_l = true; // enabled
    public boolean field_146125_m = true; // visible

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.field_146127_k = buttonId;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.field_146126_j = buttonText;
    }

    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) { // drawButton
        if (!field_146125_m) return;
        Main.out("button " + field_146127_k + " \"" + field_146126_j + "\" " + GlStateManager.at(field_146128_h, field_146129_i) + " "
            + GlStateManager.at(field_146128_h + field_146120_f, field_146129_i + field_146121_g) + (field_146124_l ? "" : " disabled"));
    }

    /** Whether a click here presses this button: it must be enabled, visible and under the mouse. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) { // mousePressed
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
            && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    public void func_146113_a(SoundHandler soundHandler) { // playPressSound
        soundHandler.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    }
}
