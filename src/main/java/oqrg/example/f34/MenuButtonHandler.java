/*
 * Adds a small icon button next to a chosen vanilla button on the title screen and on the pause
 * menu, each time either screen builds its button list. It also opens the configuration screen
 * when that button is clicked. Both handlers use the id 1337, and that id is the only link between
 * the added button and the click handler.
 */
package oqrg.example.f34;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import oqrg.example.f34.config.GuiF34Config;
import oqrg.example.f34.config.ModConfigManager;

public class MenuButtonHandler {

    @SubscribeEvent
    public void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        // When the setting is off, no button is added and the screen keeps its vanilla list.
        if (!ModConfigManager.isShowMenuButtons()) return;

        GuiScreen gui = event.getGui();

        if (gui instanceof GuiMainMenu) {
            for (GuiButton btn : event.getButtonList()) {
                if (btn.field_146127_k == 14) { // Realms button on main menu
                    // The icon is placed 4 pixels right of the anchor, on the same row. For
                    // example, a 200-wide anchor at x=100 gives x=304. The loop breaks right after
                    // adding, because moving the iterator on after changing the list would throw
                    // ConcurrentModificationException.
                    event.getButtonList().add(new GuiButtonF34(1337, btn.field_146128_h + btn.field_146120_f + 4, btn.field_146129_i, 20, 20));
                    break;
                }
            }
        } else if (gui instanceof GuiIngameMenu) {
            for (GuiButton btn : event.getButtonList()) {
                if (btn.field_146127_k == 7) { // Open to LAN button in pause menu
                    event.getButtonList().add(new GuiButtonF34(1337, btn.field_146128_h + btn.field_146120_f + 4, btn.field_146129_i, 20, 20));
                    break;
                }
            }
        }
    }

    @SubscribeEvent
    public void onActionPerformed(GuiScreenEvent.ActionPerformedEvent.Post event) {
        // Any button with id 1337 on any screen triggers this. The current screen is passed along
        // to the config screen.
        if (event.getButton().field_146127_k == 1337) {
            event.getGui().field_146297_k.func_147108_a(new GuiF34Config(event.getGui()));
        }
    }
}
