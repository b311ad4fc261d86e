// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** Stand-in for the game: the sounds the mod plays. */
public class SoundEvents {
    public static final SoundEvent field_187909_gi = new SoundEvent(new ResourceLocation("ui.button.click")); // UI_BUTTON_CLICK
}
