package com.melretix.gui;

import com.melretix.BedwarsTabMod;
import com.melretix.util.TeamReport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

/** Opens the screens from the two keys, and drives the team report every client tick. */
public class KeyHandler {

    /**
     * A command runs while the chat screen is still open, and closing it would replace a screen
     * opened then, so the cheater list waits for the next tick.
     */
    private static boolean cheaterGuiRequested = false;
    private static String requestSource = "";

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (BedwarsTabMod.toggleKey != null && BedwarsTabMod.toggleKey.func_151468_f()) {
            debug("Settings key pressed; opening the settings screen.");
            Minecraft.func_71410_x().func_147108_a(new SettingsGui());
        }
        if (BedwarsTabMod.cheaterKey != null && BedwarsTabMod.cheaterKey.func_151468_f()) {
            debug("Cheater key pressed.");
            requestCheaterGui("cheater key");
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        TeamReport.tick();
        if (cheaterGuiRequested) {
            cheaterGuiRequested = false;
            debug("Opening the cheater list (" + requestSource + ").");
            Minecraft.func_71410_x().func_147108_a(new CheaterGui());
        }
    }

    public static void requestCheaterGui(String source) {
        cheaterGuiRequested = true;
        requestSource = source;
    }

    public static void debug(String text) {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        Minecraft mc = Minecraft.func_71410_x();
        if (mod == null || !mod.debugMode || mc.field_71439_g == null) return;
        mc.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "[NNO] "
                + EnumChatFormatting.DARK_GRAY + "[debug] " + EnumChatFormatting.GRAY + text));
    }

    public static String debugStatus() {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        Object screen = Minecraft.func_71410_x().field_71462_r;
        return "Screen: " + (screen == null ? "none" : screen.getClass().getSimpleName())
                + "; cheater list requested: " + (cheaterGuiRequested ? "yes (" + requestSource + ")" : "no")
                + "; settings key: " + key(BedwarsTabMod.toggleKey, mod.settingsKeyCode)
                + "; cheater key: " + key(BedwarsTabMod.cheaterKey, mod.cheaterKeyCode)
                + "; key bindings: " + (BedwarsTabMod.toggleKey != null && BedwarsTabMod.cheaterKey != null
                        ? "registered" : "missing");
    }

    /** The bound code where the binding exists, else the configured one. */
    private static String key(KeyBinding binding, int configured) {
        int code = binding != null ? binding.func_151463_i() : configured;
        return Keyboard.getKeyName(code) + " (" + code + ")";
    }
}
