/*
 * Tests the in-game selector from inside a world. Before each test the config is reset and button
 * 1 of the main menu enters a world, so settings changed by one test do not leak into the next.
 * Keys are pressed, held and released as input lines. The assertions match drawn text, images and
 * items at exact screen positions.
 */
package oqrg.example.f34;

import static oqrg.example.f34.Game.click;
import static oqrg.example.f34.Game.in;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oqrg.example.f34.config.ModConfigManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The selector in a world: hold F3, press F4 to open and step, release F3 to run the choice. */
public class SelectorTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.start("selector");
    }

    @Before
    public void enterWorld() throws Exception {
        Game.reset();
        click(1);
    }

    @Test
    public void f3F4StepsAndReleasingF3SendsTheChoice() throws Exception {
        in("hold F3");
        String opened = in("key F4");
        assertTrue(opened.contains("== GuiGamemodeSelector"));
        assertTrue(opened.contains("text 296,121 \"Creative\""));
        assertTrue(opened.contains("\"§b[ F4 ] Next\""));
        // Slot 0 is at 249,141 and carries the highlight region 26,75. The box is 153 wide, so x
        // is 320 - 76 + 5 and y is 155 - 42 + 28.
        assertTrue(opened.contains("image 249,141 281,173 from 26,75"));
        in("key F4");
        String stepped = in("key F4");
        assertTrue(stepped.contains("\"Adventure\""));
        assertTrue(stepped.contains("image 323,141 355,173 from 26,75"));
        // Releasing F3 sends nothing by itself; the commands go out on the next tick.
        assertFalse(in("release F3").contains("sent"));
        String sent = in("tick 1");
        assertTrue(sent.contains("sent /gamemode adventure\n== in world"));
    }

    @Test
    public void slotsFollowTheTopmostEnabledInstanceAtTheConfiguredLayout() throws Exception {
        ModConfigManager.ConfigInstance instance = new ModConfigManager.ConfigInstance("Pack");
        instance.enabled = true;
        instance.buttons.add(new ModConfigManager.GameModeEntry("Write", "minecraft:paper", "/a"));
        instance.buttons.add(new ModConfigManager.GameModeEntry("Hidden", "minecraft:stone", "/b"));
        instance.buttons.add(new ModConfigManager.GameModeEntry("Find", "minecraft:compass", "/c"));
        instance.buttons.get(1).enabled = false;
        // Inserted at index 0 so it is the topmost enabled instance, ahead of Default.
        ModConfigManager.getInstances().add(0, instance);
        ModConfigManager.setGuiScale(2.0f);
        ModConfigManager.setGuiXOffset(10);
        ModConfigManager.setGuiYOffset(-20);
        String frame = in("hold F3", "key F4");
        // At scale 2 with two enabled buttons, the box is 79 by 85 units centred at 330,135, so it
        // spans 252,51 to 410,221.
        assertTrue(frame.contains("image 252,51 410,221 from 0,0"));
        // The items sit at units -26 and 11 from the centre, doubled and added to 330 to give 278
        // and 352. The disabled stone button takes no slot.
        assertTrue(frame.contains("item minecraft:paper 278,123\nitem minecraft:compass 352,123\n"));
        assertFalse(frame.contains("item minecraft:stone"));
        assertTrue(in("key F4").contains("\"Find\""));
        in("release F3", "tick 1");
    }

    @Test
    public void outOfRangeDefaultStartsAtTheFirstButton() throws Exception {
        // Index 9 is out of range for four buttons, so the selector starts at 0.
        ModConfigManager.setDefaultSelectedIndex(9);
        assertTrue(in("hold F3", "key F4").contains("\"Creative\""));
        in("release F3", "tick 1");
    }

    @Test
    public void nothingOpensWithNoInstanceEnabled() throws Exception {
        ModConfigManager.getInstances().get(0).enabled = false;
        assertTrue(in("hold F3", "key F4").contains("== in world"));
        in("release F3");
    }

    @Test
    public void escapeClosesWithoutSending() throws Exception {
        in("hold F3", "key F4");
        assertTrue(in("key ESCAPE").contains("== in world"));
        assertFalse(in("release F3", "tick 1").contains("sent"));
    }
}
