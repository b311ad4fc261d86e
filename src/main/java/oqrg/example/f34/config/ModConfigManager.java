/*
 * Keeps the mod's global settings and an ordered list of button instances in static state, and
 * moves them between memory and a config folder. load() creates the folders, migrates a legacy
 * single file if one exists, reads settings.json, then reads every .json or .f34 file from the
 * instances and deployed folders. It then orders them by the saved instanceOrder and falls back to
 * a built-in default instance when nothing loaded. save() rebuilds instanceOrder from the
 * in-memory list, writes settings.json and rewrites each non-.f34 instance as JSON. Imports copy a
 * file or JSON string into the instances folder under a free name, and deployInstance writes a
 * text header plus one Base64 JSON line that loadF34 and importF34 read back.
 */
package oqrg.example.f34.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public class ModConfigManager {
    /**
     * Resolved once, when the class is first used, from the Forge loader's config directory, so
     * the loader must be ready by then; the instances and deployed folders both live under it.
     */
    private static final File CONFIG_DIR = new File(Loader.instance().getConfigDir(), "f34");
    private static final File INSTANCES_DIR = new File(CONFIG_DIR, "instances");
    private static final File SETTINGS_FILE = new File(CONFIG_DIR, "settings.json");
    /**
     * The legacy file sits beside the f34 folder, not inside it; its mere presence triggers
     * migration on every load until migration deletes it.
     */
    private static final File OLD_CONFIG_FILE = new File(Loader.instance().getConfigDir(), "f34_gamemodes.json");
    /**
     * Pretty printing makes settings and instance files multi-line JSON; deployed .f34 data is
     * Base64 encoded, so its line breaks are irrelevant there.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Written whole to settings.json; because it has a no-argument constructor, Gson runs these
     * initializers, so keys missing from the file keep these defaults.
     */
    public static class ConfigData {
        public String helpText = "f34.help.next";
        public float guiScale = 1.0f;
        public int guiXOffset = 0;
        public int guiYOffset = 0;
        public boolean showMenuButtons = true;
        /**
         * Holds file names, not display names; save() rebuilds it from loadedInstances every time,
         * and load() uses it to restore the list order.
         */
        public List<String> instanceOrder = new ArrayList<>();
        public String lastMinecraftName = "";
        public int defaultSelectedIndex = 0;
    }

    public static boolean isShowMenuButtons() {
        return configData.showMenuButtons;
    }

    /**
     * Persists immediately, unlike the help text, scale and offset setters below.
     */
    public static void setShowMenuButtons(boolean show) {
        configData.showMenuButtons = show;
        save();
    }

    /**
     * Gson builds these without calling the one-argument constructor, so fields absent from the
     * JSON come back null (and enabled false); validate() repairs that after each read.
     */
    public static class ConfigInstance {
        public String name;
        public List<GameModeEntry> buttons = new ArrayList<>();
        public boolean enabled;
        public transient String fileName;

        public ConfigInstance(String name) {
            this.name = name;
        }
        
        /**
         * Called on every freshly parsed instance before it joins loadedInstances, so later code
         * can assume name, buttons and each entry's commands are non-null.
         */
        public void validate() {
            if (name == null) name = "New Instance";
            if (buttons == null) buttons = new ArrayList<>();
            for (GameModeEntry entry : buttons) {
                entry.validate();
            }
        }
    }

    /**
     * Replaced wholesale when settings.json parses to a non-null object, so callers should not
     * keep a reference to the old object.
     */
    private static ConfigData configData = new ConfigData();
    /**
     * List order is display order and decides which instance getAllEnabledButtons uses;
     * getInstances hands out this same list, and save() persists whatever order it holds.
     */
    private static List<ConfigInstance> loadedInstances = new ArrayList<>();

    public static void load() {
        System.out.println("[F34] ModConfigManager.load() started");
        System.out.flush();
        
        if (!CONFIG_DIR.exists()) {
            // Result of mkdirs is not checked; a failure shows up later as read or write errors
            // that are only logged.
            CONFIG_DIR.mkdirs();
        }
        if (!INSTANCES_DIR.exists()) {
            INSTANCES_DIR.mkdirs();
        }

        if (OLD_CONFIG_FILE.exists()) {
            // Runs before settings.json is read: migration calls save(), and the read below then
            // loads those migrated settings back.
            migrateOldConfig();
        }

        if (SETTINGS_FILE.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(SETTINGS_FILE), StandardCharsets.UTF_8)) {
                // If this parse throws, or the file is empty, configData keeps its previous contents
                // and loading goes on with them.
                ConfigData read = GSON.fromJson(reader, ConfigData.class);
                // Gson returns null for empty input, and the check keeps the current object in
                // that case.
                if (read != null) configData = read;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This also drops the instance migration just added in memory; it comes back because
        // migration wrote it to the instances folder.
        loadedInstances.clear();
        
        // Scan 'instances' directory
        loadFromDir(INSTANCES_DIR);

        // Scan 'deployed' directory
        loadFromDir(new File(CONFIG_DIR, "deployed"));

        // Sort instances based on stored order
        if (configData.instanceOrder != null && !configData.instanceOrder.isEmpty()) {
            // Each saved name picks the first loaded instance with that file name, and names no
            // longer on disk are skipped; for example, order [b.json, a.json] with loaded [a.json,
            // c.f34, b.json] gives [b.json, a.json, c.f34].
            List<ConfigInstance> sorted = new ArrayList<>();
            for (String name : configData.instanceOrder) {
                for (ConfigInstance inst : loadedInstances) {
                    if (inst.fileName.equals(name)) {
                        sorted.add(inst);
                        break;
                    }
                }
            }
            // Add any new instances not in the saved order
            for (ConfigInstance inst : loadedInstances) {
                if (!sorted.contains(inst)) {
                    sorted.add(inst);
                }
            }
            loadedInstances = sorted;
        }

        if (loadedInstances.isEmpty()) {
            // loadDefaults saves, so the next load finds Default.json on disk and does not rebuild
            // it.
            loadDefaults();
        }
        
        System.out.println("[F34] ModConfigManager.load() finished. Loaded " + loadedInstances.size() + " instances.");
        System.out.flush();
    }

    /**
     * Reads every file in one folder whose name ends in .json or .f34 in any letter case; each
     * file is parsed on its own, and an error is logged and skipped so one bad file does not stop
     * the scan.
     */
    private static void loadFromDir(File dir) {
        if (!dir.exists()) {
            System.out.println("[F34] Directory not found: " + dir.getAbsolutePath());
            return;
        }
        File[] files = dir.listFiles((d, name) -> {
            String ln = name.toLowerCase();
            return ln.endsWith(".json") || ln.endsWith(".f34");
        });
        
        // listFiles returns null when the path is not a readable directory.
        if (files == null) return;
        
        System.out.println("[F34] Scanning directory: " + dir.getName() + " (Found " + files.length + " files)");
        for (File f : files) {
            String fileName = f.getName();
            try {
                ConfigInstance inst = null;
                if (fileName.toLowerCase().endsWith(".f34")) {
                    inst = loadF34(f);
                } else {
                    try (Reader reader = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                        inst = GSON.fromJson(reader, ConfigInstance.class);
                    }
                }
                
                if (inst != null) {
                    inst.fileName = fileName;
                    inst.validate();
                    // A later file with the same name replaces an earlier one instead of
                    // duplicating it, so a deployed file overrides an instances file named
                    // identically.
                    loadedInstances.removeIf(i -> fileName.equals(i.fileName));
                    loadedInstances.add(inst);
                    System.out.println("[F34] Successfully loaded: " + fileName + " (" + inst.name + ")");
                } else {
                    System.err.println("[F34] Failed to parse instance from: " + fileName);
                }
            } catch (Exception e) {
                System.err.println("[F34] Error loading file " + fileName + ": " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Everything before the marker line is header and ignored; each later non-blank line is
     * trimmed and concatenated, then characters outside the Base64 alphabet are stripped before
     * decoding, so a wrapped or CR-terminated data block still decodes. Returns null on a missing
     * marker, no data or any exception.
     */
    private static ConfigInstance loadF34(File file) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            StringBuilder encodedBuilder = new StringBuilder();
            boolean dataFound = false;
            
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                // Uses contains rather than equals, so the marker may carry surrounding text;
                // importF34 instead needs an exact marker line and reads only the single line
                // after it.
                if (trimmed.contains("---DATA---")) {
                    dataFound = true;
                    continue;
                }
                
                if (dataFound && !trimmed.isEmpty()) {
                    encodedBuilder.append(trimmed);
                }
            }
            
            if (dataFound && encodedBuilder.length() > 0) {
                String encoded = encodedBuilder.toString();
                // Remove any whitespace or newlines that might have been introduced
                encoded = encoded.replaceAll("[^a-zA-Z0-9+/=]", "");
                byte[] decodedBytes = Base64.getDecoder().decode(encoded);
                String json = new String(decodedBytes, StandardCharsets.UTF_8);
                return GSON.fromJson(json, ConfigInstance.class);
            } else {
                System.err.println("[F34] No data marker or content found in .f34: " + file.getName());
            }
        } catch (Exception e) {
            System.err.println("[F34] Failed to load .f34 file: " + file.getName());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Accepts either an object holding settings plus a "gameModes" array or a bare array of
     * entries; any other JSON value yields no modes, yet settings are still saved and the legacy
     * file deleted. Only help text, scale and offsets are copied from the object form. An
     * exception skips the delete, so migration is retried on the next load.
     */
    private static void migrateOldConfig() {
        try (Reader reader = new InputStreamReader(new FileInputStream(OLD_CONFIG_FILE), StandardCharsets.UTF_8)) {
            JsonElement json = new JsonParser().parse(reader);
            List<GameModeEntry> oldModes = new ArrayList<>();
            
            if (json.isJsonObject()) {
                ConfigData oldData = GSON.fromJson(json, ConfigData.class);
                JsonArray modesArray = json.getAsJsonObject().getAsJsonArray("gameModes");
                if (modesArray != null) {
                    Type listType = new TypeToken<ArrayList<GameModeEntry>>(){}.getType();
                    oldModes = GSON.fromJson(modesArray, listType);
                }
                configData.helpText = oldData.helpText;
                configData.guiScale = oldData.guiScale;
                configData.guiXOffset = oldData.guiXOffset;
                configData.guiYOffset = oldData.guiYOffset;
            } else if (json.isJsonArray()) {
                Type listType = new TypeToken<ArrayList<GameModeEntry>>(){}.getType();
                oldModes = GSON.fromJson(json, listType);
            }
            
            if (oldModes != null && !oldModes.isEmpty()) {
                // A non-empty list becomes one instance named Default, which saveInstance writes
                // as instances/Default.json.
                ConfigInstance defaultInstance = new ConfigInstance("Default");
                // Enabled, as loadDefaults does, so the selector shows the migrated buttons.
                defaultInstance.enabled = true;
                for (GameModeEntry entry : oldModes) {
                    entry.validate();
                    defaultInstance.buttons.add(entry);
                }
                loadedInstances.add(defaultInstance);
                saveInstance(defaultInstance);
                configData.instanceOrder.add(defaultInstance.fileName);
            }
            
            save();
            OLD_CONFIG_FILE.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instances without a file name get one from their name, with each character other than a
     * letter, digit, dot or dash turned into an underscore: "My Modes!" becomes "My_Modes_.json".
     * Names that reduce to the same text map to the same file.
     */
    public static void save() {
        try {
            if (!CONFIG_DIR.exists()) CONFIG_DIR.mkdirs();
            
            configData.instanceOrder.clear();
            for (ConfigInstance inst : loadedInstances) {
                if (inst.fileName == null) {
                    inst.fileName = inst.name.replaceAll("[^a-zA-Z0-9.-]", "_") + ".json";
                }
                configData.instanceOrder.add(inst.fileName);
            }

            try (Writer writer = new OutputStreamWriter(new FileOutputStream(SETTINGS_FILE), StandardCharsets.UTF_8)) {
                GSON.toJson(configData, writer);
            }

            if (!INSTANCES_DIR.exists()) INSTANCES_DIR.mkdirs();
            for (ConfigInstance inst : loadedInstances) {
                // Deployed .f34 instances are not rewritten as JSON, so changes to them stay in
                // memory unless deployed again.
                if (inst.fileName != null && inst.fileName.toLowerCase().endsWith(".f34")) continue;
                saveInstance(inst);
            }
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always writes into the instances folder under the instance's file name, assigning one with
     * the same rule as save() if missing; an IOException is logged and not rethrown.
     */
    private static void saveInstance(ConfigInstance instance) {
        if (instance.fileName == null) {
            instance.fileName = instance.name.replaceAll("[^a-zA-Z0-9.-]", "_") + ".json";
        }
        File file = new File(INSTANCES_DIR, instance.fileName);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the instance from memory, then tries its file name in both folders. The read-only
     * flag that deployInstance sets is cleared first so the delete can succeed. The final save()
     * rewrites the order and the remaining instances.
     */
    public static void deleteInstance(ConfigInstance instance) {
        loadedInstances.remove(instance);
        if (instance.fileName != null) {
            File[] targets = {
                new File(INSTANCES_DIR, instance.fileName),
                new File(CONFIG_DIR, "deployed/" + instance.fileName)
            };
            
            for (File file : targets) {
                if (file.exists()) {
                    if (!file.canWrite()) file.setWritable(true);
                    if (file.delete()) {
                        System.out.println("[F34] Deleted file: " + file.getAbsolutePath());
                    } else {
                        System.err.println("[F34] Failed to delete file: " + file.getAbsolutePath());
                    }
                }
            }
        }
        save();
    }

    /**
     * Builds one enabled instance with four gamemode buttons and resets the help text; save() then
     * writes Default.json and records it in instanceOrder.
     */
    private static void loadDefaults() {
        loadedInstances.clear();
        ConfigInstance defaultInstance = new ConfigInstance("Default");
        defaultInstance.buttons.add(new GameModeEntry("Creative", "minecraft:grass", "/gamemode creative"));
        defaultInstance.buttons.add(new GameModeEntry("Survival", "minecraft:iron_sword", "/gamemode survival"));
        defaultInstance.buttons.add(new GameModeEntry("Adventure", "minecraft:map", "/gamemode adventure"));
        defaultInstance.buttons.add(new GameModeEntry("Spectator", "minecraft:ender_eye", "/gamemode spectator"));
        defaultInstance.enabled = true;
        defaultInstance.validate();
        
        loadedInstances.add(defaultInstance);
        configData.helpText = "f34.help.next";
        save();
    }

    public static List<ConfigInstance> getInstances() {
        return loadedInstances;
    }

    /**
     * For example, with instances [A disabled, B enabled with three entries of which one is
     * disabled, C enabled], the result is B's two enabled entries; it is empty when no instance is
     * enabled.
     */
    public static List<GameModeEntry> getAllEnabledButtons() {
        List<GameModeEntry> all = new ArrayList<>();
        // Show only buttons from the first enabled instance (the topmost one)
        for (ConfigInstance inst : loadedInstances) {
            if (inst.enabled) {
                for (GameModeEntry entry : inst.buttons) {
                    if (entry.enabled) {
                        all.add(entry);
                    }
                }
                break; // Stop after the first enabled instance
            }
        }
        return all;
    }

    public static String getHelpText() {
        return configData.helpText;
    }

    /**
     * The GUI setters here only change memory; the value reaches settings.json at the next save()
     * call.
     */
    public static void setHelpText(String text) {
        configData.helpText = text;
    }

    public static float getGuiScale() {
        return configData.guiScale;
    }

    public static void setGuiScale(float scale) {
        configData.guiScale = scale;
    }

    public static int getGuiXOffset() {
        return configData.guiXOffset;
    }

    public static void setGuiXOffset(int offset) {
        configData.guiXOffset = offset;
    }

    public static int getGuiYOffset() {
        return configData.guiYOffset;
    }

    public static void setGuiYOffset(int offset) {
        configData.guiYOffset = offset;
    }
    
    public String getLastMinecraftName() { return configData.lastMinecraftName; }
    /**
     * Saves at once, rewriting settings.json and every non-.f34 instance file.
     */
    public static void setLastMinecraftName(String name) {
        configData.lastMinecraftName = name;
        save();
    }

    public static int getDefaultSelectedIndex() {
        return configData.defaultSelectedIndex;
    }

    /**
     * Stored as given, with no check against the number of instances or buttons.
     */
    public static void setDefaultSelectedIndex(int index) {
        configData.defaultSelectedIndex = index;
        save();
    }
    
    public static File getInstancesDir() {
        return INSTANCES_DIR;
    }

    public static File getConfigDir() {
        return CONFIG_DIR;
    }

    /**
     * A .f34 file goes through importF34; any other file is parsed as instance JSON and copied
     * into the instances folder. Its target name is the source file name with ".json" appended
     * when it lacks that ending. A parse error is logged and nothing is added.
     */
    public static void importInstance(File file) {
        if (file == null || !file.exists()) return;
        
        if (file.getName().toLowerCase().endsWith(".f34")) {
            importF34(file);
            return;
        }

        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            ConfigInstance instance = GSON.fromJson(reader, ConfigInstance.class);
            if (instance != null) {
                instance.validate();
                
                // Determine base file name
                String baseName = file.getName();
                if (!baseName.toLowerCase().endsWith(".json")) {
                    baseName += ".json";
                }
                
                // Check for collisions and avoid overwriting
                File targetFile = new File(INSTANCES_DIR, baseName);
                int count = 1;
                while (targetFile.exists()) {
                    // Drops the five-character ".json" ending and adds a counter: if Modes.json
                    // exists, it tries "Modes (1).json", then "Modes (2).json", and so on. Only
                    // files on disk are checked, not loaded names.
                    String newName = baseName.substring(0, baseName.length() - 5) + " (" + count + ").json";
                    targetFile = new File(INSTANCES_DIR, newName);
                    count++;
                }
                
                instance.fileName = targetFile.getName();
                loadedInstances.add(instance);
                saveInstance(instance);
                save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file name comes from the instance's name after validate(), so a missing name becomes
     * "New Instance" and the file "New_Instance.json", with the same counter rule on collision.
     * importF34 also lands here.
     */
    public static void importInstance(String json) {
        if (json == null || json.isEmpty()) return;
        try {
            ConfigInstance instance = GSON.fromJson(json, ConfigInstance.class);
            if (instance != null) {
                instance.validate();
                String baseName = instance.name.replaceAll("[^a-zA-Z0-9.-]", "_") + ".json";
                
                // Check for collisions and avoid overwriting
                File targetFile = new File(INSTANCES_DIR, baseName);
                int count = 1;
                while (targetFile.exists()) {
                    String newName = baseName.substring(0, baseName.length() - 5) + " (" + count + ").json";
                    targetFile = new File(INSTANCES_DIR, newName);
                    count++;
                }
                
                instance.fileName = targetFile.getName();
                loadedInstances.add(instance);
                saveInstance(instance);
                save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites deployed/<sanitized title>.f34 with a header and one Base64 line of the instance
     * JSON, then marks the file read-only. The instance is not added to loadedInstances; the next
     * load() picks the file up from the deployed folder. Returns null if writing fails.
     */
    public static File deployInstance(ConfigInstance instance, String title, String description, String category, String playerName) {
        File deployDir = new File(CONFIG_DIR, "deployed");
        if (!deployDir.exists()) deployDir.mkdirs();
        
        String safeTitle = title.replaceAll("[^a-zA-Z0-9.-]", "_");
        File deployFile = new File(deployDir, safeTitle + ".f34");
        // An earlier deploy of this title left the file read-only; clear that, as deleteInstance
        // does, so it can be overwritten.
        if (deployFile.exists() && !deployFile.canWrite()) deployFile.setWritable(true);
        
        String mcVersion = "1.12.2";
        String f34Version = "1.0";
        StringBuilder mods = new StringBuilder();
        // Builds a "Name (version), Name (version)" list of every loaded mod; the f34 version
        // comes from the mod with id "f34", else stays "1.0".
        for (ModContainer mod : Loader.instance().getModList()) {
            if (mods.length() > 0) mods.append(", ");
            mods.append(mod.getName()).append(" (").append(mod.getVersion()).append(")");
            if (mod.getModId().equals("f34")) {
                f34Version = mod.getVersion();
            }
        }
        
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(deployFile), StandardCharsets.UTF_8))) {
            // The byte order mark sits on the first header line, which both readers skip: loadF34
            // ignores lines before the marker and importF34 compares each line exactly.
            writer.write('\ufeff');
            writer.write("F34 - " + playerName);
            writer.newLine();
            writer.write("Title: " + title);
            writer.newLine();
            writer.write("Description: " + description);
            writer.newLine();
            writer.write("Category: " + category);
            writer.newLine();
            writer.write("MC Version: " + mcVersion);
            writer.newLine();
            writer.write("F34 Version: " + f34Version);
            writer.newLine();
            writer.write("Active Mods: " + mods.toString());
            writer.newLine();
            writer.write("---DATA---");
            writer.newLine();
            String json = GSON.toJson(instance);
            String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
            // No newline follows the data, so importF34 reads it as the last line of the file.
            writer.write(encoded);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        
        deployFile.setReadOnly();
        return deployFile;
    }

    /**
     * Expects the layout deployInstance writes: a line exactly equal to the marker, with no
     * trimming, followed by one data line. Its JSON goes through importInstance(String), so the
     * copy is saved as JSON named after the instance, not after the .f34 file.
     */
    private static void importF34(File file) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            boolean dataFound = false;
            
            while ((line = reader.readLine()) != null) {
                if (line.equals("---DATA---")) {
                    dataFound = true;
                    break;
                }
            }
            
            if (dataFound) {
                String encoded = reader.readLine();
                if (encoded != null) {
                    byte[] decodedBytes = Base64.getDecoder().decode(encoded);
                    String json = new String(decodedBytes, StandardCharsets.UTF_8);
                    importInstance(json);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One selector button: display name, item registry id for its icon, commands and an enabled
     * flag. With no no-argument constructor, Gson leaves missing fields null or false, which
     * validate() repairs.
     */
    public static class GameModeEntry {
        public String name;
        public String iconItem;
        public List<String> commands;
        public boolean enabled;
        
        // Internal for migration
        public String command;
        public transient String fileName;

        public GameModeEntry(String name, String iconItem, String singleCommand) {
            this.name = name;
            this.iconItem = iconItem;
            this.commands = new ArrayList<>();
            this.commands.add(singleCommand);
            this.enabled = true;
        }

        public GameModeEntry(String name, String iconItem, List<String> commands, boolean enabled) {
            this.name = name;
            this.iconItem = iconItem;
            this.commands = commands;
            this.enabled = enabled;
        }

        /**
         * For example, legacy {"name":"Creative","command":"/gamemode creative"} ends up with
         * commands ["/gamemode creative"] and enabled true, and a missing icon becomes stone.
         * Entries that already have commands keep their enabled value.
         */
        public void validate() {
            if (name == null) name = "Unknown";
            if (iconItem == null) iconItem = "minecraft:stone";
            if (commands == null) commands = new ArrayList<>();
            
            // Migrate old single command if commands list is empty
            if (commands.isEmpty() && command != null) {
                commands.add(command);
                this.enabled = true;
            }
        }

        /**
         * Looks the icon up by its registry id string. A null or unknown id shows the barrier
         * item, and if that lookup also yields null it returns ItemStack.field_190927_a.
         */
        public ItemStack getIconStack() {
            if (iconItem == null) return new ItemStack(Item.func_111206_d("minecraft:barrier"));
            
            Item item = Item.func_111206_d(iconItem);
            if (item == null) {
                item = Item.func_111206_d("minecraft:barrier");
                if (item == null) return ItemStack.field_190927_a;
            }
            return new ItemStack(item);
        }
    }
}
