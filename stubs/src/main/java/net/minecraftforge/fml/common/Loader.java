// Stand-in for the game (see README), not its code: only what F34 calls.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** Stand-in for Forge's loader: the config folder, the mod list, and loading the mods at start. */
public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final List<ModContainer> mods = new ArrayList<>();

    public static Loader instance() {
        return INSTANCE;
    }

    public File getConfigDir() {
        return new File(Minecraft.func_71410_x().field_71412_D, "config");
    }

    public List<ModContainer> getModList() {
        return mods;
    }

    /** Stand-in: lists Minecraft, Forge and each named @Mod class, then calls the mods' pre-init handlers, then their init handlers. */
    public void loadMods(List<String> classNames) throws ReflectiveOperationException {
        mods.add(new Container("minecraft", "Minecraft", "1.12.2"));
        mods.add(new Container("forge", "Minecraft Forge", "14.23.5.2859"));
        List<Object> instances = new ArrayList<>();
        for (String className : classNames) {
            Class<?> modClass = Class.forName(className);
            Mod mod = modClass.getAnnotation(Mod.class);
            mods.add(new Container(mod.modid(), mod.name(), mod.version()));
            instances.add(modClass.newInstance());
        }
        // Only these two run here; Forge also posts construction, post-init and load-complete
        // events.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Object instance : instances) {
                for (Method handler : instance.getClass().getMethods()) {
                    if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) handler.invoke(instance, event);
                }
            }
        }
    }

    private static class Container implements ModContainer {
        private final String modId, name, version;

        Container(String modId, String name, String version) {
            this.modId = modId;
            this.name = name;
            this.version = version;
        }

        @Override
        public String getModId() {
            return modId;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getVersion() {
            return version;
        }
    }
}
