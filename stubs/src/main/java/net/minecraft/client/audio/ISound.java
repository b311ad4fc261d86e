package net.minecraft.client.audio;

/** Stand-in for the game: a sound to play. */
public interface ISound {
}
