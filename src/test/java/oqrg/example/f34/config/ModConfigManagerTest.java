/*
 * Checks ModConfigManager against files that Game writes into the game folder. A legacy
 * f34_gamemodes.json is migrated into the Default instance and deleted. The saved instance order
 * survives a load. .f34 files in deployed are read from Base64 after a ---DATA--- line. Imports
 * never take a file name already in use. Only the topmost enabled instance supplies buttons.
 * Game.start runs once for the class and Game.reset before each test, so each test begins with
 * just the Default instance, which the index-based assertions rely on.
 */
package oqrg.example.f34.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import oqrg.example.f34.Game;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the config rests on: migration, order, .f34 files, import and the enabled buttons. */
public class ModConfigManagerTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.start("rules");
    }

    @Before
    public void reset() throws Exception {
        Game.reset();
    }

    /**
     * Returns the first instance in list order whose name field matches, or null when none does.
     */
    private static ModConfigManager.ConfigInstance named(String name) {
        for (ModConfigManager.ConfigInstance instance : ModConfigManager.getInstances()) if (instance.name.equals(name)) return instance;
        return null;
    }

    /** Migration runs at start, before anything is loaded. */
    private static void loadAtStart() {
        // Emptied so load finds no instance in memory, as on a fresh start; migration is only
        // expected then.
        ModConfigManager.getInstances().clear();
        ModConfigManager.load();
    }

    @Test
    public void legacyFileBecomesTheDefaultInstanceAndIsDeleted() throws Exception {
        // The object form carries guiScale and one command string per mode; it must come back as a
        // commands list on an enabled button.
        Game.write("config/f34_gamemodes.json", "{\"guiScale\": 1.5, \"gameModes\": [{\"name\": \"Fly\", \"command\": \"/fly\"}]}");
        loadAtStart();
        assertFalse(new File(Game.dir, "config/f34_gamemodes.json").exists());
        assertEquals(1.5f, ModConfigManager.getGuiScale(), 0);
        ModConfigManager.GameModeEntry fly = named("Default").buttons.get(0);
        assertEquals(Arrays.asList("/fly"), fly.commands);
        assertTrue(fly.enabled);
        // Default is the only instance and is enabled, so exactly the migrated button is returned.
        assertEquals(Arrays.asList(fly), ModConfigManager.getAllEnabledButtons());

        // The bare-array form has no guiScale; it still becomes Default, and the list ends with
        // one Default, not two.
        Game.write("config/f34_gamemodes.json", "[{\"name\": \"Walk\", \"command\": \"/walk\"}]");
        loadAtStart();
        assertFalse(new File(Game.dir, "config/f34_gamemodes.json").exists());
        assertEquals("Walk", named("Default").buttons.get(0).name);
        assertEquals(Arrays.asList("Default"), Game.instanceNames());
    }

    @Test
    public void emptySettingsFileKeepsTheSettingsInMemory() throws Exception {
        // The scale is set in memory first; an empty settings.json must neither reset it nor drop
        // the instances.
        ModConfigManager.setGuiScale(1.5f);
        Game.write("config/f34/settings.json", "");
        ModConfigManager.load();
        assertEquals(1.5f, ModConfigManager.getGuiScale(), 0);
        assertEquals(Arrays.asList("Default"), Game.instanceNames());
    }

    @Test
    public void instancesComeBackInTheSavedOrderWithNewFilesAfter() throws Exception {
        // B goes in front of Default and A after it before save records the order; C.json appears
        // only afterwards, so load puts it after the saved names.
        ModConfigManager.getInstances().add(0, new ModConfigManager.ConfigInstance("B"));
        ModConfigManager.getInstances().add(new ModConfigManager.ConfigInstance("A"));
        ModConfigManager.save();
        Game.write("config/f34/instances/C.json", "{\"name\": \"C\"}");
        ModConfigManager.load();
        assertEquals(Arrays.asList("B", "Default", "A", "C"), Game.instanceNames());
    }

    @Test
    public void f34FilesLoadWrappedBase64AndSkipThoseWithoutTheMarker() throws Exception {
        String json = "{\"name\": \"Wrapped\", \"buttons\": [{\"name\": \"X\", \"commands\": [\"/x\"], \"enabled\": true}]}";
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        // Broken files sort on both sides of the good one: a_broken has data but no marker line,
        // c_broken only the header, and neither stops the load.
        Game.write("config/f34/deployed/a_broken.f34", "F34 - someone\nno marker\n" + encoded + "\n");
        // The Base64 is split over two lines with a blank one between, so the reader must join the
        // lines after the marker and skip empty ones.
        Game.write("config/f34/deployed/b_wrapped.f34", "F34 - someone\n---DATA---\n" + encoded.substring(0, 20) + "\n\n" + encoded.substring(20) + "\n");
        Game.write("config/f34/deployed/c_broken.f34", "F34 - someone\n");
        ModConfigManager.load();
        assertEquals(Arrays.asList("Default", "Wrapped"), Game.instanceNames());
        assertEquals(Arrays.asList("/x"), named("Wrapped").buttons.get(0).commands);
    }

    @Test
    public void deployedFileIsReadBackAsTheSameInstance() throws Exception {
        ModConfigManager.ConfigInstance instance = named("Default");
        File file = ModConfigManager.deployInstance(instance, "My Pack!", "Modes", "General", "Tester");
        // The space and the ! in "My Pack!" each become an underscore.
        assertEquals("My_Pack_.f34", file.getName());
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // The first line opens with a byte order mark; the marker is second to last, so the data
        // sits on the last line alone.
        assertEquals("\ufeffF34 - Tester", lines.get(0));
        assertTrue(lines.contains("F34 Version: 1.0"));
        assertEquals("---DATA---", lines.get(lines.size() - 2));
        ModConfigManager.load();
        // Equal Gson output means every serialized field survives the deploy and reload, and the
        // instance keeps its .f34 file name.
        assertEquals(new Gson().toJson(instance), new Gson().toJson(ModConfigManager.getInstances().get(1)));
        assertEquals("My_Pack_.f34", ModConfigManager.getInstances().get(1).fileName);
    }

    @Test
    public void importNeverOverwrites() throws Exception {
        Game.write("pack.json", "{\"name\": \"Pack\"}");
        ModConfigManager.importInstance(new File(Game.dir, "pack.json"));
        // pack.json is taken, so the second import gets "pack (1).json"; text named Default gets
        // "Default (1).json", and Default.json still reads as Default.
        ModConfigManager.importInstance(new File(Game.dir, "pack.json"));
        ModConfigManager.importInstance("{\"name\": \"Default\"}");
        List<ModConfigManager.ConfigInstance> instances = ModConfigManager.getInstances();
        assertEquals("pack.json", instances.get(1).fileName);
        assertEquals("pack (1).json", instances.get(2).fileName);
        assertEquals("Default (1).json", instances.get(3).fileName);
        assertTrue(new File(Game.dir, "config/f34/instances/pack (1).json").exists());
        assertEquals("Default", new Gson().fromJson(Game.read("config/f34/instances/Default.json"), ModConfigManager.ConfigInstance.class).name);
    }

    @Test
    public void onlyTheTopmostEnabledInstanceGivesItsEnabledButtons() throws Exception {
        // With Default off, First is the topmost enabled instance: its disabled Y is dropped, and
        // Second's Z never appears though Second is enabled.
        named("Default").enabled = false;
        ModConfigManager.ConfigInstance first = new ModConfigManager.ConfigInstance("First");
        first.enabled = true;
        first.buttons.add(new ModConfigManager.GameModeEntry("X", "minecraft:paper", "/x"));
        first.buttons.add(new ModConfigManager.GameModeEntry("Y", "minecraft:paper", new ArrayList<>(), false));
        ModConfigManager.ConfigInstance second = new ModConfigManager.ConfigInstance("Second");
        second.enabled = true;
        second.buttons.add(new ModConfigManager.GameModeEntry("Z", "minecraft:paper", "/z"));
        ModConfigManager.getInstances().addAll(Arrays.asList(first, second));
        List<ModConfigManager.GameModeEntry> buttons = ModConfigManager.getAllEnabledButtons();
        assertEquals(1, buttons.size());
        assertEquals("X", buttons.get(0).name);
        first.enabled = false;
        second.enabled = false;
        // With no instance enabled the result is an empty list, not null.
        assertTrue(ModConfigManager.getAllEnabledButtons().isEmpty());
    }

    @Test
    public void unknownIconFallsBackToTheBarrier() {
        assertEquals("minecraft:barrier", new ModConfigManager.GameModeEntry("X", "minecraft:nothing", "/x").getIconStack().func_77973_b().getRegistryName().toString());
        // A null icon keeps iconItem null instead of storing the barrier, yet draws as the barrier
        // like an unknown id.
        ModConfigManager.GameModeEntry entry = new ModConfigManager.GameModeEntry(null, null, null, false);
        assertNull(entry.iconItem);
        assertEquals("minecraft:barrier", entry.getIconStack().func_77973_b().getRegistryName().toString());
    }
}
