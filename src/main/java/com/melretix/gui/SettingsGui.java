package com.melretix.gui;

import com.melretix.BedwarsTabMod;
import com.melretix.util.TeamReport;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

/** One button per setting; each change is saved at once. */
public class SettingsGui extends GuiScreen {

    private static final int SETTINGS_KEY = 7;
    private static final int CHEATER_KEY = 8;
    private static final int DONE = 9;

    /** The key button waiting for a key press, or -1. */
    private int rebinding = -1;

    @Override
    public void func_73866_w_() {
        for (int id = 0; id <= DONE; id++) {
            field_146292_n.add(new GuiButton(id, field_146294_l / 2 - 100, 24 + id * 21, 200, 20, ""));
        }
        refresh();
    }

    private void refresh() {
        for (GuiButton button : field_146292_n) button.field_146126_j = label(button.field_146127_k);
    }

    private String label(int id) {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        switch (id) {
            case 0: return "Custom tab: " + onOff(mod.enabled);
            case 1: return "FKDR: " + onOff(mod.showFkdr);
            case 2: return "Cheat icons: " + onOff(mod.showCheatIcons);
            case 3: return "Auto cheat check: " + onOff(mod.autoCheatCheck);
            case 4: return "Team report: " + onOff(mod.teamReport);
            case 5: return "Report channel: " + mod.teamReportChannel;
            case 6: return "Debug: " + onOff(mod.debugMode);
            case SETTINGS_KEY: return "Settings key: " + keyLabel(id, mod.settingsKeyCode);
            case CHEATER_KEY: return "Cheater key: " + keyLabel(id, mod.cheaterKeyCode);
            default: return "Done";
        }
    }

    private String keyLabel(int id, int code) {
        return rebinding == id ? EnumChatFormatting.YELLOW + "> press a key <" : Keyboard.getKeyName(code);
    }

    private static String onOff(boolean on) {
        return on ? EnumChatFormatting.GREEN + "ON" : EnumChatFormatting.RED + "OFF";
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        switch (button.field_146127_k) {
            case 0: mod.enabled = !mod.enabled; break;
            case 1: mod.showFkdr = !mod.showFkdr; break;
            case 2: mod.showCheatIcons = !mod.showCheatIcons; break;
            case 3: mod.autoCheatCheck = !mod.autoCheatCheck; break;
            case 4: mod.teamReport = !mod.teamReport; break;
            case 5:
                mod.teamReportChannel = TeamReport.CHANNEL_PARTY.equals(mod.teamReportChannel)
                        ? TeamReport.CHANNEL_TEAM : TeamReport.CHANNEL_PARTY;
                break;
            case 6: mod.debugMode = !mod.debugMode; break;
            case SETTINGS_KEY:
            case CHEATER_KEY:
                rebinding = button.field_146127_k;
                refresh();
                return;
            default:
                field_146297_k.func_147108_a(null);
                return;
        }
        mod.saveConfig();
        refresh();
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        if (rebinding < 0) {
            super.func_73869_a(typedChar, keyCode);
            return;
        }
        // Escape cancels the rebind instead of closing the screen.
        if (keyCode != Keyboard.KEY_ESCAPE) {
            BedwarsTabMod mod = BedwarsTabMod.instance;
            if (rebinding == SETTINGS_KEY) mod.settingsKeyCode = keyCode;
            else mod.cheaterKeyCode = keyCode;
            mod.saveConfig();
            KeyHandler.debug("Rebound to " + Keyboard.getKeyName(keyCode) + ".");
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
