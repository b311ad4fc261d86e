// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.util;

/** Stand-in for the game: the signed-in player's name, as the launcher passes it. */
public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String func_111285_a() { // getUsername
        return username;
    }
}
