// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/** Stand-in for the game's translations: the en_us.lang of each loaded mod, Minecraft's included. */
public class I18n {
    private static final Map<String, String> TEXTS = new HashMap<>();

    /** The English text of a key, formatted with the arguments; an unknown key comes back as itself, a text that does not format as a format error. */
    public static String func_135052_a(String key, Object... args) { // format
        // Read once, on the first call that finds any text; the game rereads them on each resource
        // reload, for the chosen language.
        if (TEXTS.isEmpty()) {
            for (ModContainer mod : Loader.instance().getModList()) read("assets/" + mod.getModId() + "/lang/en_us.lang");
        }
        String text = TEXTS.getOrDefault(key, key);
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    private static void read(String path) {
        InputStream in = I18n.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.startsWith("#")) TEXTS.put(line.substring(0, equals), line.substring(equals + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
