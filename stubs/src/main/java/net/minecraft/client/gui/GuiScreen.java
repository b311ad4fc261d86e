// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderItem;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Keyboard;

/** Stand-in for the game: a screen with buttons, taking the stand-in game's mouse and key events. */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k; // mc
    protected RenderItem field_146296_j; // itemRender
    public int field_146294_l; // width
    public int field_146295_m; // height
    protected List<GuiButton> field_146292_n = new ArrayList<>(); // buttonList
    protected FontRenderer field_146289_q; // fontRenderer

    /** Sets the screen up at this size: buttons cleared, initGui, then InitGuiEvent.Post. */
    public void func_146280_a(Minecraft mc, int width, int height) { // setWorldAndResolution
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        // No InitGuiEvent.Pre is posted here; in Forge it comes first and can cancel initGui.
        func_73866_w_();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
    }

    public void func_73866_w_() { // initGui
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { // drawScreen
        for (GuiButton button : field_146292_n) button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
    }

    /**
     * Draws nothing here, where the game darkens the screen or draws the dirt background.
     */
    public void func_146276_q_() { // drawDefaultBackground
    }

    public void func_73876_c() { // updateScreen
    }

    protected void func_146284_a(GuiButton button) throws IOException { // actionPerformed
    }

    /** Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException { // keyTyped
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    /** A left click on a button plays the click sound, runs its action, then posts ActionPerformedEvent.Post while this screen is shown. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException { // mouseClicked
        if (mouseButton != 0) return;
        for (GuiButton button : field_146292_n) {
            // No ActionPerformedEvent.Pre is posted, so nothing can cancel the press as it can in
            // Forge.
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                button.func_146113_a(field_146297_k.func_147118_V());
                func_146284_a(button);
                if (field_146297_k.field_71462_r == this) MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, button, field_146292_n));
                return;
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) { // mouseReleased
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) { // mouseClickMove
    }

    public void func_146274_d() throws IOException { // handleMouseInput
        if (Main.mouseEvent == Main.PRESS) func_73864_a(Main.mouseX, Main.mouseY, 0);
        else if (Main.mouseEvent == Main.MOVE) func_146273_a(Main.mouseX, Main.mouseY, 0, 0);
        else func_146286_b(Main.mouseX, Main.mouseY, 0);
    }

    public void func_146282_l() throws IOException { // handleKeyboardInput
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public static boolean func_146271_m() { // isCtrlKeyDown
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    public static boolean func_146272_n() { // isShiftKeyDown
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public void func_175281_b(String msg, boolean addToChat) { // sendChatMessage
        // addToChat is ignored; the game adds the line to the chat history when it is true.
        field_146297_k.field_71439_g.func_71165_d(msg);
    }
}
