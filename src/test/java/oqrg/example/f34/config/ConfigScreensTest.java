/*
 * Drives the config screens with clicks and typed text, then checks both the frame and the JSON
 * files on disk. Each test starts from a reset config with the config screen opened from the main
 * menu. The helpers add instances, read a stored instance file and read the settings file with
 * Gson.
 */
package oqrg.example.f34.config;

import static oqrg.example.f34.Game.click;
import static oqrg.example.f34.Game.in;
import static oqrg.example.f34.Game.read;
import static oqrg.example.f34.Game.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;

import oqrg.example.f34.Game;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The config screens as a player uses them, opened from the main menu's F34 button. */
public class ConfigScreensTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.start("screens");
    }

    @Before
    public void openConfig() throws Exception {
        Game.reset();
        click(1337);
    }

    /**
     * Instances are added straight to ModConfigManager and saved. The size line then redraws the
     * screen so the frame shows them.
     */
    private static void addInstances(String... names) throws Exception {
        for (String name : names) ModConfigManager.getInstances().add(new ModConfigManager.ConfigInstance(name));
        ModConfigManager.save();
        in("size 640 360");
    }

    private static ModConfigManager.ConfigInstance stored(String file) throws Exception {
        return new Gson().fromJson(read("config/f34/instances/" + file), ModConfigManager.ConfigInstance.class);
    }

    private static ModConfigManager.ConfigData settings() throws Exception {
        return new Gson().fromJson(read("config/f34/settings.json"), ModConfigManager.ConfigData.class);
    }

    @Test
    public void addInstance() throws Exception {
        // The name field is already focused when the screen opens, so the typed text needs no
        // click first.
        assertTrue(click(1).contains("field 220,60 420,80 \"\" focused"));
        in("type Creative Set");
        // Enter confirms, and the file name comes from the name with the space replaced by an
        // underscore.
        assertTrue(in("key RETURN").contains("\"§7Creative_Set.json\""));
        assertEquals(Arrays.asList("Default", "Creative Set"), Game.instanceNames());
        assertEquals("Creative Set", stored("Creative_Set.json").name);
    }

    @Test
    public void renameInstance() throws Exception {
        row(0);
        assertTrue(click(2).contains("field 220,60 420,80 \"Default\" focused"));
        // Four backspaces leave "Def", and the typed text completes "Default Modes". The file
        // stays Default.json.
        in("key BACK", "key BACK", "key BACK", "key BACK", "type ault Modes");
        assertTrue(click(0).contains("\"Default Modes\""));
        assertEquals("Default Modes", stored("Default.json").name);
    }

    @Test
    public void deleteTwoSelectedInstances() throws Exception {
        addInstances("A", "B");
        row(0);
        in("hold LCONTROL");
        // Ctrl adds row 2 to row 0, so Default and B are deleted along with their files, and A is
        // left.
        row(2);
        in("release LCONTROL");
        click(3);
        assertEquals(Arrays.asList("A"), Game.instanceNames());
        assertFalse(new File(Game.dir, "config/f34/instances/Default.json").exists());
        assertFalse(new File(Game.dir, "config/f34/instances/B.json").exists());
    }

    @Test
    public void moveInstanceUpAndDownButNotPastTheEnds() throws Exception {
        addInstances("A");
        row(0);
        // With Default selected at the top of the list, Move Up is disabled.
        assertTrue(Game.frame.contains("\"Move Up\" 470,57 550,77 disabled"));
        // Button 6 moves Default down. The selection follows it to the bottom, where Move Down is
        // disabled, and button 5 moves it back up.
        click(6);
        assertEquals(Arrays.asList("A", "Default"), Game.instanceNames());
        // The new order is saved in the settings as a list of file names.
        assertEquals(Arrays.asList("A.json", "Default.json"), settings().instanceOrder);
        assertTrue(Game.frame.contains("\"Move Down\" 470,79 550,99 disabled"));
        click(5);
        assertEquals(Arrays.asList("Default", "A"), Game.instanceNames());
    }

    @Test
    public void tickingAnInstanceUnticksTheOther() throws Exception {
        addInstances("A");
        // 415,99 falls inside row 1's checkbox. Enabling A clears Default's tick both on screen
        // and in both files.
        assertTrue(in("click 415 99").contains("rect 411,95 419,103 #ff40c040"));
        assertTrue(Game.frame.contains("rect 411,59 419,67 #ff000000"));
        assertTrue(stored("A.json").enabled);
        assertFalse(stored("Default.json").enabled);
    }

    @Test
    public void addButtonWithAnIconPickedBySearching() throws Exception {
        row(0);
        click(16);
        click(1);
        // The clicks at y 60 and y 140 land in the button editor's name field and commands field.
        in("click 300 60", "type Fly", "click 300 140", "type /fly on;/say hi");
        click(2);
        in("type comp");
        // Typing "comp" in the item selector leaves exactly one item drawn, and clicking it fills
        // the icon field.
        assertEquals(1, Game.frame.split("item ").length - 1);
        assertTrue(in("click 300 50").contains("field 220,90 420,110 \"minecraft:compass\""));
        // The name typed before opening the selector survives the return.
        assertTrue(Game.frame.contains("field 220,50 420,70 \"Fly\""));
        assertTrue(click(0).contains("item minecraft:compass 214,206"));
        // The new button is appended after the four defaults, so it is at index 4, and it starts
        // enabled.
        ModConfigManager.GameModeEntry fly = stored("Default.json").buttons.get(4);
        assertEquals("Fly", fly.name);
        assertEquals(Arrays.asList("/fly on", "/say hi"), fly.commands);
        assertTrue(fly.enabled);
    }

    @Test
    public void editAndDeleteButton() throws Exception {
        row(0);
        click(16);
        row(1);
        // Row 1 is the Survival button, and its commands show in the field at y 130.
        assertTrue(click(2).contains("field 220,130 420,150 \"/gamemode survival\""));
        // The typed "; /say hi" becomes a second command, and two backspaces turn "Survival" into
        // "Surviv".
        in("click 300 140", "type ; /say hi", "click 300 60", "key BACK", "key BACK");
        click(0);
        ModConfigManager.GameModeEntry edited = stored("Default.json").buttons.get(1);
        assertEquals("Surviv", edited.name);
        assertEquals(Arrays.asList("/gamemode survival", "/say hi"), edited.commands);
        assertTrue(edited.enabled);
        row(1);
        click(3);
        // Deleting row 1 leaves three of the four buttons.
        assertEquals(3, stored("Default.json").buttons.size());
    }

    @Test
    public void toggleButtonCheckboxThenBack() throws Exception {
        row(0);
        assertTrue(click(16).contains("\"Buttons of Default\""));
        // 415,63 is row 0's checkbox, so only the first button is disabled.
        in("click 415 63");
        assertFalse(stored("Default.json").buttons.get(0).enabled);
        assertTrue(stored("Default.json").buttons.get(1).enabled);
        assertTrue(click(15).contains("\"F34 Instances\""));
    }

    @Test
    public void helpTextIsSavedByDone() throws Exception {
        in("click 300 35");
        // The help field starts with the text f34.help.next, so one backspace per character
        // empties it.
        for (int i = 0; i < "f34.help.next".length(); i++) in("key BACK");
        in("type Press F4");
        // Done, which is button 4, saves the help text and returns to the main menu.
        assertTrue(click(4).contains("== GuiMainMenu"));
        assertEquals("Press F4", settings().helpText);
    }

    @Test
    public void menuButtonsToggleSurvivesAReload() throws Exception {
        click(25);
        // Reloading from disk shows that the toggle was written to the file, not only held in
        // memory.
        ModConfigManager.load();
        assertFalse(ModConfigManager.isShowMenuButtons());
        assertFalse(settings().showMenuButtons);
    }

    @Test
    public void deployedInstanceIsListedAfterRefreshAndCannotBeOpened() throws Exception {
        row(0);
        click(21);
        // Button 21 and then button 0 deploy row 0. The screen shows progress and returns after 45
        // ticks, with deployed/Default.f34 written.
        assertTrue(click(0).contains("\"Deploying...\""));
        assertTrue(in("tick 45").contains("== GuiF34Config"));
        assertTrue(read("config/f34/deployed/Default.f34").contains("Title: Default"));
        // The deployed file appears in the list only after button 24 refreshes it, and its row
        // cannot be opened.
        assertFalse(Game.frame.contains("Default.f34"));
        assertTrue(click(24).contains("\"§7Default.f34\""));
        assertTrue(row(1).contains("button 16 \"Open\" 110,332 190,352 disabled"));
    }

    @Test
    public void refreshAfterAFileIsGoneClearsTheSelection() throws Exception {
        addInstances("A");
        row(1);
        // The file is removed without the screen's knowledge. Refresh then drops A and the
        // selection, so Edit is disabled and button 21 is not drawn.
        new File(Game.dir, "config/f34/instances/A.json").delete();
        assertTrue(click(24).contains("button 2 \"Edit\" 280,332 360,352 disabled"));
        assertFalse(Game.frame.contains("button 21 "));
        assertEquals(Arrays.asList("Default"), Game.instanceNames());
    }

    @Test
    public void layoutEditorMovesAndScalesThePreview() throws Exception {
        click(20);
        click(0);
        // With the four default buttons the box is 153 by 85. By the selector's maths its top left
        // is at 244,113 around the 320,155 centre, with a one-pixel border outside it.
        assertTrue(Game.frame.contains("rect 243,112 398,199 #ff808080"));
        // A 5 by 3 drag leaves the offset at 0, while a 50 by 40 drag moves it by exactly that
        // amount.
        in("drag 300 150 305 153");
        assertEquals(0, settings().guiXOffset);
        in("drag 300 150 350 190");
        assertEquals(50, settings().guiXOffset);
        assertEquals(40, settings().guiYOffset);
        in("drag 440 230 480 250");
        // The scale is compared with a tolerance because steps of 0.1 are not exact in binary
        // floating point.
        assertEquals(1.3f, settings().guiScale, 0.001f);
        // Button 7 takes 0.1 off the scale, and button 8 adds 0.1.
        click(7);
        assertEquals(1.2f, settings().guiScale, 0.001f);
        click(8);
        click(8);
        assertEquals(1.4f, settings().guiScale, 0.001f);
        // Button 11 resets the scale to 1 and the offsets, which are checked here through their
        // sum.
        click(11);
        ModConfigManager.ConfigData reset = settings();
        assertEquals(1.0f, reset.guiScale, 0);
        assertEquals(0, reset.guiXOffset + reset.guiYOffset);
    }

    @Test
    public void defaultSelectionStepsAndWraps() throws Exception {
        assertTrue(click(20).contains("\"Default Selection: Creative\""));
        click(1);
        click(1);
        // Three clicks step from Creative to Spectator at index 3, and a fourth wraps back to
        // index 0.
        assertTrue(click(1).contains("\"Default Selection: Spectator\""));
        assertEquals(3, settings().defaultSelectedIndex);
        assertTrue(click(1).contains("\"Default Selection: Creative\""));
        assertEquals(0, settings().defaultSelectedIndex);
    }

    @Test
    public void shiftSelectsARangeAndCtrlTakesOneOut() throws Exception {
        addInstances("A", "B", "C");
        row(1);
        in("hold LSHIFT");
        row(3);
        in("release LSHIFT");
        // Shift from row 1 to row 3 selects A, B and C, and with several rows selected Edit is
        // disabled.
        assertTrue(Game.frame.contains("button 2 \"Edit\" 280,332 360,352 disabled"));
        in("hold LCONTROL");
        row(2);
        in("release LCONTROL");
        // Ctrl on row 2 took B out, so only A and C are deleted.
        click(3);
        assertEquals(Arrays.asList("Default", "B"), Game.instanceNames());
    }

    @Test
    public void blankNamesAndFieldsGetTheirDefaults() throws Exception {
        click(1);
        click(0);
        // Done on a blank name gives New Instance, which becomes row 1. A blank button then gets
        // Unknown, minecraft:stone and no commands.
        assertEquals("New Instance", stored("New_Instance.json").name);
        row(1);
        click(16);
        click(1);
        click(0);
        ModConfigManager.GameModeEntry entry = stored("New_Instance.json").buttons.get(0);
        assertEquals("Unknown", entry.name);
        assertEquals("minecraft:stone", entry.iconItem);
        assertTrue(entry.commands.isEmpty());
    }

    @Test
    public void cancelLeavesEverythingUnchanged() throws Exception {
        String before = read("config/f34/instances/Default.json");
        row(0);
        click(2);
        in("type Renamed");
        click(1);
        click(16);
        click(1);
        in("click 300 60", "type Fly");
        click(1);
        row(0);
        click(2);
        in("click 300 60", "type Fly");
        // Cancelling the instance rename, the new button and the button edit in turn leaves the
        // file byte for byte as it was.
        assertTrue(click(1).contains("\"Creative\""));
        assertEquals(before, read("config/f34/instances/Default.json"));
        assertEquals(Arrays.asList("Default"), Game.instanceNames());
        assertEquals(4, ModConfigManager.getInstances().get(0).buttons.size());
    }
}
