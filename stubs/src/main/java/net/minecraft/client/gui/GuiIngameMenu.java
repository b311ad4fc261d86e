// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

/** Stand-in for the game's pause menu: Back to Game, Open to LAN (id 7, does nothing here) and Disconnect to the main menu. */
public class GuiIngameMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
        int y = field_146295_m / 4 + 8;
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 - 100, y, 200, 20, "Back to Game"));
        field_146292_n.add(new GuiButton(7, field_146294_l / 2 + 2, y + 24, 98, 20, "Open to LAN"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, y + 48, 200, 20, "Disconnect"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Disconnect only clears the player, so closing the screen falls to the main menu.
        if (button.field_146127_k == 1) field_146297_k.field_71439_g = null;
        if (button.field_146127_k == 1 || button.field_146127_k == 4) field_146297_k.func_147108_a(null);
    }
}
