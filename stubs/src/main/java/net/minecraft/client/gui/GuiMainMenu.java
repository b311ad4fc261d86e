// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.gui;

import net.minecraft.client.entity.EntityPlayerSP;

/** Stand-in for the game's main menu: Singleplayer opens a world, Minecraft Realms (id 14) does nothing here, Quit ends the game. */
public class GuiMainMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
        int y = field_146295_m / 4 + 48;
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, y, 200, 20, "Singleplayer"));
        field_146292_n.add(new GuiButton(14, field_146294_l / 2 - 100, y + 24, 200, 20, "Minecraft Realms"));
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 - 100, y + 48, 200, 20, "Quit Game"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 1) {
            // Singleplayer opens a world at once here; the game shows its world selection screen.
            field_146297_k.field_71439_g = new EntityPlayerSP();
            field_146297_k.func_147108_a(null);
        } else if (button.field_146127_k == 4) {
            field_146297_k.func_71400_g();
        }
    }
}
