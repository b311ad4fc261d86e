// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.audio;

import net.minecraft.client.main.Main;

/** Stand-in for the game's sound system: a played sound is printed, not heard. */
public class SoundHandler {
    public void func_147682_a(ISound sound) { // playSound
        Main.out("sound " + sound);
    }
}
