// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.entity;

import net.minecraft.client.main.Main;
import net.minecraft.util.text.ITextComponent;

/** Stand-in for the game's player: chat it receives and lines it would send to the server (there is none) are printed. */
public class EntityPlayerSP {
    public void func_145747_a(ITextComponent component) { // sendMessage
        Main.out("chat " + component.func_150261_e());
    }

    public void func_71165_d(String message) { // sendChatMessage
        Main.out("sent " + message);
    }
}
