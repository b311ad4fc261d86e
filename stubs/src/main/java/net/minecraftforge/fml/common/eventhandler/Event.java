// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge: an event posted on the bus. */
public class Event {
}
