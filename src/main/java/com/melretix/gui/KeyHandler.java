/*
 * Links the mod's two key bindings and the client tick to its screens. The settings key opens the
 * settings screen at once; the cheater key and requestCheaterGui only store a pending request,
 * which the end of the next client tick turns into the cheater screen. Each end of tick also runs
 * TeamReport.tick and copies both bindings' key codes into the mod's saved settings. debug prints
 * to chat only in debug mode, with the mod and a player present.
 */
package com.melretix.gui;

import com.melretix.BedwarsTabMod;
import com.melretix.util.TeamReport;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

public class KeyHandler {

    /**
     * A command runs while the chat screen is still open, and its closing would replace a screen
     * opened then, so the cheater list waits for the next tick.
     */
    private static String cheaterGuiRequest = null;

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (BedwarsTabMod.toggleKey != null && BedwarsTabMod.toggleKey.func_151468_f()) {
            debug("Settings key pressed.");
            Minecraft.func_71410_x().func_147108_a(new SettingsGui());
        }
        if (BedwarsTabMod.cheaterKey != null && BedwarsTabMod.cheaterKey.func_151468_f()) {
            debug("Cheater key pressed.");
            // If both keys fire in one event, the settings screen opens now and the cheater screen
            // replaces it on the next tick.
            requestCheaterGui("cheater key");
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // START and END both arrive each tick, so acting on END alone runs this once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        TeamReport.tick();
        // The game's controls screen rebinds only the bindings; the saved keys follow them.
        if (BedwarsTabMod.toggleKey != null) BedwarsTabMod.instance.settingsKeyCode = BedwarsTabMod.toggleKey.func_151463_i();
        if (BedwarsTabMod.cheaterKey != null) BedwarsTabMod.instance.cheaterKeyCode = BedwarsTabMod.cheaterKey.func_151463_i();
        if (cheaterGuiRequest != null) {
            debug("Opening the cheater list (" + cheaterGuiRequest + ").");
            // Cleared before the screen opens, so each request opens one screen; a second request
            // before the tick only replaces the source text.
            cheaterGuiRequest = null;
            Minecraft.func_71410_x().func_147108_a(new CheaterGui());
        }
    }

    public static void requestCheaterGui(String source) {
        cheaterGuiRequest = source;
    }

    public static void debug(String text) {
        Minecraft mc = Minecraft.func_71410_x();
        if (BedwarsTabMod.instance == null || !BedwarsTabMod.instance.debugMode || mc.field_71439_g == null) return;
        mc.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "[NNO] "
                + EnumChatFormatting.DARK_GRAY + "[debug] " + EnumChatFormatting.GRAY + text));
    }

    /**
     * Unlike debug, this reads BedwarsTabMod.instance without a null check, so the mod must be
     * constructed first.
     */
    public static String debugStatus() {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        Object screen = Minecraft.func_71410_x().field_71462_r;
        return "Screen: " + (screen == null ? "none" : screen.getClass().getSimpleName())
                + "; cheater list request: " + cheaterGuiRequest
                + "; keys: " + Keyboard.getKeyName(mod.settingsKeyCode) + " (" + mod.settingsKeyCode + "), "
                + Keyboard.getKeyName(mod.cheaterKeyCode) + " (" + mod.cheaterKeyCode + "); bindings registered: "
                + (BedwarsTabMod.toggleKey != null && BedwarsTabMod.cheaterKey != null);
    }
}
