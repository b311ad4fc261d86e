/*
 * Checks what the mod does at game start and in the menus. The config is not reset between tests,
 * so each test starts from the files the first load wrote and must undo any setting it changes.
 */
package oqrg.example.f34;

import static oqrg.example.f34.Game.click;
import static oqrg.example.f34.Game.in;
import static oqrg.example.f34.Game.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import oqrg.example.f34.config.ModConfigManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The mod as the game loads it: its config on start, the menu buttons and the menu key. */
public class StartTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.start("start");
    }

    @Before
    public void mainMenu() throws Exception {
        Game.mainMenu();
    }

    @Test
    public void loadingWritesTheDefaultInstance() throws Exception {
        boolean listed = false;
        for (ModContainer mod : Loader.instance().getModList()) listed |= mod.getModId().equals("f34") && mod.getVersion().equals("1.0");
        assertTrue(listed);
        // The first load lists Default.json in the settings and writes that instance with four
        // buttons, enabled.
        assertTrue(read("config/f34/settings.json").contains("\"Default.json\""));
        JsonObject instance = new JsonParser().parse(read("config/f34/instances/Default.json")).getAsJsonObject();
        assertEquals(4, instance.getAsJsonArray("buttons").size());
        assertTrue(instance.get("enabled").getAsBoolean());
    }

    @Test
    public void mainMenuButtonBesideRealmsOpensTheConfig() throws Exception {
        // Button 1337 is 20 by 20 and sits 4 pixels right of the Realms button, on the same row.
        assertTrue(Game.frame.contains("button 14 \"Minecraft Realms\" 220,162 420,182\n"));
        assertTrue(Game.frame.contains("button 1337 \"\" 424,162 444,182\n"));
        assertTrue(Game.frame.contains("texture f34:textures/gui/f34_title.png"));
        assertTrue(click(1337).contains("== GuiF34Config\n"));
        assertTrue(Game.frame.contains("\"Default\""));
    }

    @Test
    public void pauseMenuButtonBesideOpenToLan() throws Exception {
        assertTrue(click(1).contains("== in world"));
        in("key ESCAPE");
        // The same placement holds in the pause menu, beside Open to LAN.
        assertTrue(Game.frame.contains("button 7 \"Open to LAN\" 322,122 420,142\n"));
        assertTrue(Game.frame.contains("button 1337 \"\" 424,122 444,142\n"));
        click(1337);
        // Done returns to the pause menu it was opened from.
        assertTrue(click(4).contains("== GuiIngameMenu"));
    }

    @Test
    public void menuButtonsOptionOffHidesThem() throws Exception {
        click(1337);
        // Button 25 on the config screen turns the menu buttons off. After that, none of the main
        // menu, the world and the pause menu shows button 1337.
        assertTrue(click(25).contains("\"Menu Button: OFF\""));
        assertFalse(click(4).contains("button 1337"));
        assertFalse(click(1).contains("button 1337"));
        assertFalse(in("key ESCAPE").contains("button 1337"));
        // Turned back on because later tests in this class expect the button and nothing resets
        // the config.
        ModConfigManager.setShowMenuButtons(true);
    }

    @Test
    public void boundKeyOpensTheConfigInAWorld() throws Exception {
        click(1);
        // Unbound, K leaves the world as it is. After key.f34.menu is bound to K, the same key
        // opens the config screen.
        assertTrue(in("key K").contains("== in world"));
        in("bind key.f34.menu K");
        assertTrue(in("key K").contains("== GuiF34Config"));
    }
}
