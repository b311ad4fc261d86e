// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/** Stand-in for the game: a sound event played where the listener is. */
public class PositionedSoundRecord implements ISound {
    private final SoundEvent sound;

    private PositionedSoundRecord(SoundEvent sound) {
        this.sound = sound;
    }

    /**
     * The pitch is ignored here; the game's record keeps it.
     */
    public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) { // getMasterRecord
        return new PositionedSoundRecord(sound);
    }

    @Override
    public String toString() {
        return sound.toString();
    }
}
