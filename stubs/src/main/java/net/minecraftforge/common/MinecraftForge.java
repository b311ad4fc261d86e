// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

/** Stand-in for Forge: the event bus that screens and input post to. */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
