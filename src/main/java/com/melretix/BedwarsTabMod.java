/*
 * Holds the mod's user settings as public fields that other classes read and change through the
 * static instance, and keeps them in step with a Forge Configuration file. Forge calls preInit
 * first, which records the instance and loads every setting from the suggested config file; init
 * then registers the tab renderer, the key handler, the client command and two keybindings built
 * from the loaded key codes, and passes the API key to HypixelApi. saveConfig writes all ten
 * settings back and then pushes the key codes to the keybindings through applyKeyBinds.
 */
package com.melretix;

import com.melretix.command.MelreTixCommand;
import com.melretix.gui.KeyHandler;
import com.melretix.hypixel.HypixelApi;
import com.melretix.render.TabOverlayRenderer;

import java.io.File;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The annotation takes its id, name and version from the constants below; VERSION is also printed
 * by the /nno help and debug messages.
 */
@Mod(modid = BedwarsTabMod.MODID, name = BedwarsTabMod.NAME, version = BedwarsTabMod.VERSION,
     clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class BedwarsTabMod {

    public static final String MODID = "nno";
    public static final String NAME = "No Need Overlay";
    public static final String VERSION = "1.0.8";

    /**
     * Used both as the starting field values and as the defaults loadConfig falls back to when the
     * keys section lacks an entry.
     */
    public static final int DEFAULT_SETTINGS_KEY = 27;
    public static final int DEFAULT_CHEATER_KEY = 50;

    /**
     * Set in preInit and null before it, so the command and other code that read it depend on
     * preInit having run.
     */
    public static BedwarsTabMod instance;

    /**
     * Created in preInit; loadConfig and saveConfig both need it, so neither may be called
     * earlier.
     */
    private Configuration config;
    private File configFile;

    // User settings
    public String apiKey = "";
    public boolean enabled = true;
    public boolean showFkdr = true;
    public boolean showCheatIcons = true;
    public boolean autoCheatCheck = true;
    public boolean debugMode = false;

    public boolean teamReport = false;
    /**
     * The command only ever stores "team" or "party" here, but loadConfig reads the value from the
     * file as free text without checking it.
     */
    public String teamReportChannel = "team"; // "team" or "party"

    public int settingsKeyCode = DEFAULT_SETTINGS_KEY;
    public int cheaterKeyCode = DEFAULT_CHEATER_KEY;

    /**
     * Static and null until init builds them; they stay null if construction or registration
     * throws, which is why applyKeyBinds checks each one first.
     */
    public static KeyBinding toggleKey;
    public static KeyBinding cheaterKey;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Assigned before the config is touched so that anything reached during loading already
        // sees the instance.
        instance = this;
        configFile = event.getSuggestedConfigurationFile();
        config = new Configuration(configFile);
        loadConfig();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new TabOverlayRenderer());
        KeyHandler keyHandler = new KeyHandler();
        // The same handler object is registered on both the FML bus and the Forge event bus, so
        // its handlers on either bus receive events and share one set of state.
        FMLCommonHandler.instance().bus().register(keyHandler);
        MinecraftForge.EVENT_BUS.register(keyHandler);
        try {
            ClientCommandHandler.instance.func_71560_a(new MelreTixCommand());
        } catch (Throwable ignored) {
        }

        // Keybinds. Registration failures are ignored so the command and the
        // custom tab renderer still work.
        try {
            // Built from the codes preInit loaded, so values edited in the config file become the
            // initial bindings.
            toggleKey = new KeyBinding("Open No Need Overlay settings", settingsKeyCode, "No Need Overlay");
            cheaterKey = new KeyBinding("Open cheater list", cheaterKeyCode, "No Need Overlay");
            ClientRegistry.registerKeyBinding(toggleKey);
            ClientRegistry.registerKeyBinding(cheaterKey);
        } catch (Throwable ignored) {
        }

        // Only the startup key is handed over here; /nno key sets a new one at runtime.
        HypixelApi.get().setApiKey(apiKey);
    }

    /** Applies the current settings-screen keys to Minecraft's control table. */
    public void applyKeyBinds() {
        try {
            if (toggleKey != null) toggleKey.func_151462_b(settingsKeyCode);
            if (cheaterKey != null) cheaterKey.func_151462_b(cheaterKeyCode);
            KeyBinding.func_74508_b();
        } catch (Throwable ignored) {
        }
    }

    public void loadConfig() {
        // Each get call below creates its entry with the default and comment when it is missing.
        // On a first run, for example, all ten entries are added, hasChanged is true and the file
        // is written once.
        config.load();
        apiKey = config.getString("apiKey", "general", "",
                "Your Hypixel API key (run /api new on Hypixel or use a developer key)");
        enabled = config.getBoolean("enabled", "general", true, "Enable the custom BedWars tab list");
        showFkdr = config.getBoolean("showFkdr", "general", true, "Show FKDR next to each player");
        showCheatIcons = config.getBoolean("showCheatIcons", "general", true,
                "Show a warning icon for flagged cheaters");
        autoCheatCheck = config.getBoolean("autoCheatCheck", "general", true,
                "Automatically look players up in the cheat database");
        debugMode = config.getBoolean("debugMode", "general", false,
                "Show in-game diagnostics for GUI and keybind events");
        teamReport = config.getBoolean("teamReport", "general", false,
                "Announce combined enemy team stars/FKDR and cheaters in chat");
        teamReportChannel = config.getString("teamReportChannel", "general", "team",
                "Where to send the report: team or party");
        // getInt is given a range of 0 to 255 for both key codes.
        settingsKeyCode = config.getInt("settingsKey", "keys", DEFAULT_SETTINGS_KEY, 0, 255,
                "LWJGL key code for the settings screen");
        cheaterKeyCode = config.getInt("cheaterKey", "keys", DEFAULT_CHEATER_KEY, 0, 255,
                "LWJGL key code for the cheater list");
        if (config.hasChanged()) config.save();
    }

    public void saveConfig() {
        // config.get returns the existing property or creates one with the given default, and set
        // then replaces its value with the current field.
        config.get("general", "apiKey", "").set(apiKey);
        config.get("general", "enabled", true).set(enabled);
        config.get("general", "showFkdr", true).set(showFkdr);
        config.get("general", "showCheatIcons", true).set(showCheatIcons);
        config.get("general", "autoCheatCheck", true).set(autoCheatCheck);
        config.get("general", "debugMode", false).set(debugMode);
        config.get("general", "teamReport", false).set(teamReport);
        config.get("general", "teamReportChannel", "team").set(teamReportChannel);
        config.get("keys", "settingsKey", DEFAULT_SETTINGS_KEY).set(settingsKeyCode);
        config.get("keys", "cheaterKey", DEFAULT_CHEATER_KEY).set(cheaterKeyCode);
        // Saved unconditionally, unlike loadConfig, so every call rewrites the whole file.
        config.save();
        // Runs after saving so newly chosen key codes reach the live keybindings as well as the
        // file.
        applyKeyBinds();
    }
}
