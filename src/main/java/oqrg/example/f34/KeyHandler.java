/*
 * Registers a key binding for the mod's configuration screen and listens to client keyboard
 * events. init must run before any event arrives, because onKeyInput reads the static binding
 * without a null check. Each key event can open the configuration screen, or the gamemode selector
 * for the F3+F4 combination.
 */
package oqrg.example.f34;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

import oqrg.example.f34.config.GuiF34Config;
import oqrg.example.f34.config.ModConfigManager;

public class KeyHandler {
    public static KeyBinding f34MenuKey;

    public static void init() {
        // KEY_NONE leaves the binding unassigned, so the first branch cannot fire until the player
        // sets a key in the controls menu.
        f34MenuKey = new KeyBinding("key.f34.menu", Keyboard.KEY_NONE, "key.categories.f34");
        ClientRegistry.registerKeyBinding(f34MenuKey);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (f34MenuKey.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new GuiF34Config());
        }
        // F4 pressed while F3 is held, in a world with no screen open, opens the selector when the
        // topmost enabled instance has enabled buttons.
        Minecraft mc = Minecraft.func_71410_x();
        // getEventKeyState is true only for the key-down event, so releasing F4 does not open the
        // selector a second time.
        if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_F4 && Keyboard.isKeyDown(Keyboard.KEY_F3)
                && mc.field_71439_g != null && mc.field_71462_r == null && !ModConfigManager.getAllEnabledButtons().isEmpty()) {
            mc.func_147108_a(new GuiGamemodeSelector());
        }
    }
}
