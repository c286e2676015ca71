/*
 * Shows ten stacked buttons whose ids pick their action: 0 to 6 change a mod setting and save the
 * config at once, 7 and 8 arm a rebind of the settings or cheater key, and 9 closes the screen.
 * While a rebind is armed, the next key typed becomes that key code and is saved, Escape cancels
 * it, and only with none armed do keys reach the normal screen handling. refresh rebuilds every
 * label from the mod's current values after each change.
 */
package com.melretix.gui;

import com.melretix.BedwarsTabMod;
import com.melretix.util.TeamReport;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

public class SettingsGui extends GuiScreen {

    /** The key button waiting for a key press, or -1. */
    private int rebinding = -1;

    @Override
    public void func_73866_w_() {
        for (int id = 0; id < 10; id++) {
            // Ids double as indexes into refresh's labels; rows are 21 pixels apart from y 24, so
            // id 7 covers y 171 to 190.
            field_146292_n.add(new GuiButton(id, field_146294_l / 2 - 100, 24 + id * 21, 200, 20, ""));
        }
        refresh();
    }

    private void refresh() {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        String[] labels = {"Custom tab: " + onOff(mod.enabled), "FKDR: " + onOff(mod.showFkdr),
                "Cheat icons: " + onOff(mod.showCheatIcons), "Auto cheat check: " + onOff(mod.autoCheatCheck),
                "Team report: " + onOff(mod.teamReport), "Report channel: " + mod.teamReportChannel,
                "Debug: " + onOff(mod.debugMode), "Settings key: " + Keyboard.getKeyName(mod.settingsKeyCode),
                "Cheater key: " + Keyboard.getKeyName(mod.cheaterKeyCode), "Done"};
        // rebinding can only be -1, 7 or 8, so this marks just the armed key button.
        if (rebinding > 0) labels[rebinding] = "> press a key <";
        for (GuiButton button : field_146292_n) button.field_146126_j = labels[button.field_146127_k];
    }

    private static String onOff(boolean on) {
        return on ? "ON" : "OFF";
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        int id = button.field_146127_k;
        if (id == 0) mod.enabled = !mod.enabled;
        if (id == 1) mod.showFkdr = !mod.showFkdr;
        if (id == 2) mod.showCheatIcons = !mod.showCheatIcons;
        if (id == 3) mod.autoCheatCheck = !mod.autoCheatCheck;
        if (id == 4) mod.teamReport = !mod.teamReport;
        // Party switches to team, and any other value, even an unrecognised saved one, switches to
        // party.
        if (id == 5) mod.teamReportChannel = TeamReport.CHANNEL_PARTY.equals(mod.teamReportChannel)
                ? TeamReport.CHANNEL_TEAM : TeamReport.CHANNEL_PARTY;
        if (id == 6) mod.debugMode = !mod.debugMode;
        // Pressing Done while a rebind is armed also disarms it, since id 9 leaves rebinding at -1
        // below.
        if (id == 9) field_146297_k.func_147108_a(null);
        if (id < 7) mod.saveConfig();
        else rebinding = id < 9 ? id : -1;
        refresh();
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        if (rebinding < 0) {
            super.func_73869_a(typedChar, keyCode);
            return;
        }
        // Escape cancels a rebind instead of closing the screen.
        if (keyCode != Keyboard.KEY_ESCAPE) {
            if (rebinding == 7) mod.settingsKeyCode = keyCode;
            else mod.cheaterKeyCode = keyCode;
            mod.saveConfig();
        }
        rebinding = -1;
        refresh();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_73732_a(field_146289_q, "No Need Overlay settings", field_146294_l / 2, 8, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
