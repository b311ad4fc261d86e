// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.audio;

/** Stand-in for the game: a sound to play. */
public interface ISound {
}
