// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.util.text;

/** Stand-in for the game: a plain chat text. */
public class TextComponentString implements ITextComponent {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }
}
