// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

/** Stand-in for Forge: registering a key binding lists it in the Controls screen, where the player binds it. */
public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) {
        KeyBinding.field_74516_a.put(key.func_151464_g(), key);
    }
}
