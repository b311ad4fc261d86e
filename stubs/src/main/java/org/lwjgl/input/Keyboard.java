// Stand-in for the game (see README), not its code: only what F34 calls.
package org.lwjgl.input;

/**
 * Stand-in for LWJGL's keyboard device (the real one needs a native display): the key codes in
 * use, which keys are down, and the key event being handled, fed by the stand-in game's input.
 */
public class Keyboard {
    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_BACK = 14;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_K = 37;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_F3 = 61;
    public static final int KEY_F4 = 62;
    public static final int KEY_NUMPADENTER = 156;
    public static final int KEY_RCONTROL = 157;

    private static final boolean[] DOWN = new boolean[256];
    private static int eventKey;
    private static char eventCharacter;
    private static boolean eventKeyState;

    public static boolean isKeyDown(int key) {
        // Reads the array without checking that a keyboard was created, unlike LWJGL, whose
        // isKeyDown throws IllegalStateException before Keyboard.create.
        return DOWN[key];
    }

    public static int getEventKey() {
        return eventKey;
    }

    public static char getEventCharacter() {
        return eventCharacter;
    }

    public static boolean getEventKeyState() {
        return eventKeyState;
    }

    /** The code of a key by its name without "KEY_" (F4, RETURN), or KEY_NONE for an unknown name. */
    public static int getKeyIndex(String name) {
        try {
            return Keyboard.class.getField("KEY_" + name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return KEY_NONE;
        }
    }

    /** Stand-in: the next key event, as the device reports it. */
    public static void setEvent(int key, char character, boolean down) {
        DOWN[key] = down;
        eventKey = key;
        eventCharacter = character;
        eventKeyState = down;
    }
}
