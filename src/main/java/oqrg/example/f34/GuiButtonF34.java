/*
 * Draws a vanilla button with an empty label, then lays a texture over it, scaled to fit inside
 * with a two-pixel margin on each side. The texture is bound and the colour is reset to opaque
 * white just before the overlay is drawn, so the icon is not tinted.
 */
package oqrg.example.f34;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class GuiButtonF34 extends GuiButton {
    private static final ResourceLocation ICON = new ResourceLocation("f34", "textures/gui/f34_title.png");

    public GuiButtonF34(int buttonId, int x, int y, int widthIn, int heightIn) {
        super(buttonId, x, y, widthIn, heightIn, "");
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (this.field_146125_m) { // visible
            super.func_191745_a(mc, mouseX, mouseY, partialTicks);
            mc.func_110434_K().func_110577_a(ICON);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            int padding = 2;
            // The whole 256x256 texture is scaled into the button's size minus 4. For example, a
            // 20x20 button gets a 16x16 icon drawn at x+2, y+2.
            func_152125_a(this.field_146128_h + padding, this.field_146129_i + padding, 0, 0, 256, 256, this.field_146120_f - padding * 2, this.field_146121_g - padding * 2, 256, 256);
        }
    }
}
