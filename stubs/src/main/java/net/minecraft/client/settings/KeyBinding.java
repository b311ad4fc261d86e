// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.settings;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game: a key binding counts the presses of its key until they are taken. */
public class KeyBinding {
    /** The registered bindings by description, as the Controls screen lists them. */
    public static final Map<String, KeyBinding> field_74516_a = new LinkedHashMap<>(); // KEYBIND_ARRAY
    private final String description;
    private int keyCode;
    private int pressTime;

    /**
     * The category is dropped, and the binding is listed only once ClientRegistry registers it;
     * the game's constructor lists it itself.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
    }

    public String func_151464_g() { // getKeyDescription
        return description;
    }

    public void func_151462_b(int keyCode) { // setKeyCode
        this.keyCode = keyCode;
    }

    /** Takes one press, if there is one. */
    public boolean func_151468_f() { // isPressed
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    /** Counts one press for each binding on this key; unbound bindings (key 0) get none. */
    public static void func_74507_a(int keyCode) { // onTick
        if (keyCode == 0) return;
        for (KeyBinding binding : field_74516_a.values()) {
            if (binding.keyCode == keyCode) binding.pressTime++;
        }
    }
}
