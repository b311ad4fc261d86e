// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.Session;

/**
 * Stand-in for the game client: the screen shown, the player while a world is open, and the
 * services the mod reaches through it. The display size is the GUI size here (GUI scale 1).
 */
public class Minecraft {
    private static Minecraft instance;
    public final File field_71412_D; // game folder
    public final FontRenderer field_71466_p = new FontRenderer();
    public EntityPlayerSP field_71439_g; // player, null outside a world
    public GuiScreen field_71462_r; // current screen, null in the game
    public int field_71443_c = 640; // display width
    public int field_71440_d = 360; // display height
    public boolean field_71425_J = true; // running
    private final Session session;
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final RenderItem renderItem = new RenderItem();

    public Minecraft(File gameDir, Session session) {
        this.field_71412_D = gameDir;
        this.session = session;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Shows a screen set up at the current size; null closes to the game, or to the main menu outside a world. */
    public void func_147108_a(GuiScreen screen) {
        // Unlike the game, no GuiOpenEvent is posted and the old screen's onGuiClosed is not
        // called; a null player, not a null world, picks the main menu.
        if (screen == null && field_71439_g == null) screen = new GuiMainMenu();
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, field_71443_c, field_71440_d);
    }

    public Session func_110432_I() {
        return session;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public void func_71400_g() { // shutdown
        field_71425_J = false;
    }
}
