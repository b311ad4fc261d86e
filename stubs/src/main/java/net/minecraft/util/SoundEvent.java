// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.util;

/** Stand-in for the game: a named sound. */
public class SoundEvent {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
