// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.fml.common;

/** Stand-in for Forge: a loaded mod's id, name and version. */
public interface ModContainer {
    String getModId();

    String getName();

    String getVersion();
}
