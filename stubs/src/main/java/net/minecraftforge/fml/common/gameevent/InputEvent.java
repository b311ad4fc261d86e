// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge: input events; KeyInputEvent is posted for each key event while no screen is open. */
public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }
}
