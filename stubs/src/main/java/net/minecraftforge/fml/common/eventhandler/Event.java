package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge: an event posted on the bus. */
public class Event {
}
