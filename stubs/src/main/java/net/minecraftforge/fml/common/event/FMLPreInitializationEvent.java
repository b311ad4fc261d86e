// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.fml.common.event;

/** Stand-in for Forge: the loading event that the loader hands to each mod's handler for it. */
public class FMLPreInitializationEvent {
}
