/*
 * Drives the game through text. Main.start launches it with the mod and a game folder, and each
 * Main.input line returns a text frame of what the screen drew. The static dir and frame are
 * shared by all the helpers, so start must run before anything else. click reads button positions
 * from whatever frame the last input produced. Every position in the tests assumes the 640 by 360
 * size that mainMenu sets.
 */
package oqrg.example.f34;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import oqrg.example.f34.config.ModConfigManager;

/**
 * Plays the stand-in game with the mod loaded, as the start command does. Each test class runs in
 * a JVM of its own and starts the game once, in a game folder of its own.
 */
public final class Game {
    public static File dir;
    /** What the last input printed: events, then the frame. */
    public static String frame;

    public static void start(String name) throws Exception {
        dir = new File("target/game/" + name);
        deleteAll(dir);
        frame = Main.start("--gameDir", dir.getPath(), "--username", "Tester", "oqrg.example.f34.F34Mod");
    }

    /** Fresh settings and the Default instance, as at a first start, and the main menu shown. */
    public static void reset() throws Exception {
        deleteAll(new File(dir, "config"));
        // Writing an empty settings object before load means each test then finds the Default
        // instance with its four buttons.
        write("config/f34/settings.json", "{}");
        ModConfigManager.load();
        mainMenu();
    }

    /** Leaves any world and shows the main menu. */
    public static void mainMenu() throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = null;
        mc.func_147108_a(null);
        in("size 640 360");
    }

    public static List<String> instanceNames() {
        List<String> names = new ArrayList<>();
        for (ModConfigManager.ConfigInstance instance : ModConfigManager.getInstances()) names.add(instance.name);
        return names;
    }

    public static String in(String... lines) throws Exception {
        for (String line : lines) frame = Main.input(line);
        return frame;
    }

    /** Clicks the middle of the button with this id in the last frame. */
    public static String click(int id) throws Exception {
        // The space and quote after the id keep "button 1" from matching "button 14". find takes
        // the first match in the frame.
        Matcher bounds = Pattern.compile("button " + id + " \"[^\"]*\" (\\d+),(\\d+) (\\d+),(\\d+)").matcher(frame);
        assertTrue("no button " + id + " in\n" + frame, bounds.find());
        // Example: a button spanning 424,162 to 444,182 is clicked at 434,172.
        int x = (Integer.parseInt(bounds.group(1)) + Integer.parseInt(bounds.group(3))) / 2;
        int y = (Integer.parseInt(bounds.group(2)) + Integer.parseInt(bounds.group(4))) / 2;
        return in("click " + x + " " + y);
    }

    /** Clicks row i of the config screen's list, away from its checkbox. */
    public static String row(int i) throws Exception {
        // Rows start near y 60 and are 36 pixels apart, so row 2 is clicked at y 132. x 300 stays
        // clear of the checkbox at 410.
        return in("click 300 " + (60 + 36 * i));
    }

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
    }

    public static void write(String path, String text) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void deleteAll(File file) {
        File[] children = file.listFiles();
        // Children go first because a directory must be empty before it can be deleted. listFiles
        // gives null for a plain or missing file, which is then just deleted or left as it is.
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }
}
