// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.util.text;

/** Stand-in for the game: a chat text. */
public interface ITextComponent {
    String func_150261_e(); // getUnformattedComponentText
}
