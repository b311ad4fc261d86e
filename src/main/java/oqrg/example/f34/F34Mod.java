/*
 * Sets up the client-only mod in two load stages. Pre-initialisation reads the config from disk.
 * Initialisation prepares KeyHandler and then registers one KeyHandler and one MenuButtonHandler
 * to receive Forge events.
 */
package oqrg.example.f34;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import oqrg.example.f34.config.ModConfigManager;

@Mod(modid = "f34", name = "F34", version = "1.0", clientSideOnly = true)
public class F34Mod {

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Screens opened with a parent rely on the config being loaded here.
        ModConfigManager.load();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        KeyHandler.init();
        MinecraftForge.EVENT_BUS.register(new KeyHandler());
        MinecraftForge.EVENT_BUS.register(new MenuButtonHandler());
    }
}
