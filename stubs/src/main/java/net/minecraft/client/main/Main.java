// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.Session;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import org.lwjgl.input.Keyboard;

/**
 * Stand-in for the game's start and input: loads the mods named on the command line, opens the
 * main menu, then takes one input line at a time as a player's mouse and keyboard, and prints
 * what happened and the frame drawn after it.
 */
public class Main {
    public static final int PRESS = 0;
    public static final int MOVE = 1;
    public static final int RELEASE = 2;
    /** The mouse event being handled. */
    public static int mouseX, mouseY, mouseEvent;
    private static final StringBuilder OUT = new StringBuilder();

    public static void main(String[] args) throws Exception {
        System.out.print(start(args));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (Minecraft.func_71410_x().field_71425_J && (line = in.readLine()) != null) {
            System.out.print(input(line));
        }
    }

    /** Starts as the launcher does (--gameDir DIR --username NAME, then @Mod class names) and returns the first frame. */
    public static String start(String... args) throws Exception {
        File gameDir = new File(".");
        String username = "Player";
        List<String> mods = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = new File(args[++i]);
            else if (args[i].equals("--username")) username = args[++i];
            else mods.add(args[i]);
        }
        Minecraft mc = new Minecraft(gameDir, new Session(username));
        Loader.instance().loadMods(mods);
        mc.func_147108_a(null);
        return frame();
    }

    /** Carries out one input line and returns what happened and the frame drawn after it. */
    public static String input(String line) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        String[] words = line.trim().split(" +");
        out("> " + line);
        switch (words[0]) {
            case "click":
                mouse(PRESS, words[1], words[2]);
                mouse(RELEASE, words[1], words[2]);
                break;
            case "drag":
                mouse(PRESS, words[1], words[2]);
                mouse(MOVE, words[3], words[4]);
                mouse(RELEASE, words[3], words[4]);
                break;
            case "key":
                key(words[1], true);
                key(words[1], false);
                break;
            case "hold":
                key(words[1], true);
                break;
            case "release":
                key(words[1], false);
                break;
            case "type":
                for (char c : line.substring(line.indexOf("type") + 5).toCharArray()) {
                    key(Keyboard.KEY_NONE, c, true);
                    key(Keyboard.KEY_NONE, c, false);
                }
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    // Waits one 50 ms game tick, but only updates the open screen; the game's tick
                    // does much more.
                    Thread.sleep(50);
                    if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
                }
                break;
            case "bind": // what the Controls screen does
                KeyBinding binding = KeyBinding.field_74516_a.get(words[1]);
                if (binding != null) binding.func_151462_b(Keyboard.getKeyIndex(words[2]));
                else out("no key binding " + words[1]);
                break;
            case "size":
                mc.field_71443_c = Integer.parseInt(words[1]);
                mc.field_71440_d = Integer.parseInt(words[2]);
                if (mc.field_71462_r != null) mc.field_71462_r.func_146280_a(mc, mc.field_71443_c, mc.field_71440_d);
                break;
            default:
                out("unknown input: " + line);
        }
        return frame();
    }

    /** Adds a line to what the current input prints. */
    public static void out(String line) {
        OUT.append(line).append('\n');
    }

    private static void key(String name, boolean down) throws IOException {
        int code = Keyboard.getKeyIndex(name);
        // Only Enter and Backspace carry a character here, while on a real keyboard a key such as
        // A also types its letter.
        key(code, code == Keyboard.KEY_RETURN ? '\r' : code == Keyboard.KEY_BACK ? '\b' : 0, down);
    }

    private static void key(int code, char character, boolean down) throws IOException {
        Keyboard.setEvent(code, character, down);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_146282_l();
            return;
        }
        // In a world with no screen open: key bindings, the mods' key event, and Escape for the pause menu.
        if (down) KeyBinding.func_74507_a(code);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        if (down && code == Keyboard.KEY_ESCAPE && mc.field_71462_r == null) mc.func_147108_a(new GuiIngameMenu());
    }

    private static void mouse(int event, String x, String y) throws IOException {
        mouseEvent = event;
        mouseX = Integer.parseInt(x);
        mouseY = Integer.parseInt(y);
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen != null) screen.func_146274_d();
    }

    private static String frame() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        out("== " + (screen == null ? "in world" : screen.getClass().getSimpleName()));
        if (screen != null) screen.func_73863_a(mouseX, mouseY, 0);
        String frame = OUT.toString();
        OUT.setLength(0);
        return frame;
    }
}
