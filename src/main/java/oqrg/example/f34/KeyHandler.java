package oqrg.example.f34;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

import oqrg.example.f34.config.GuiF34Config;

public class KeyHandler {
    public static KeyBinding f34MenuKey;

    /**
     * The key starts unbound, so the menu opens by key only after the player assigns one.
     */
    public static void init() {
        f34MenuKey = new KeyBinding("key.f34.menu", Keyboard.KEY_NONE, "key.categories.f34");
        ClientRegistry.registerKeyBinding(f34MenuKey);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Opens the config screen with no parent, unlike the menu button path.
        if (f34MenuKey.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new GuiF34Config());
        }
    }
}
