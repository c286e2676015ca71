/*
 * Implements the client /nno chat command: the main entry method lowercases the first argument and
 * dispatches on it to flip or set fields on BedwarsTabMod.instance, persist them with saveConfig
 * and report the new state in chat through msg. Other options call into HypixelApi, CheatApi,
 * KeyHandler and TeamReport without changing settings. help prints one usage line per option
 * through line, then the currently configured keys and whether an API key is set. Everything
 * relies on the mod's preInit having set the static instance.
 */
package com.melretix.command;

import com.melretix.BedwarsTabMod;
import com.melretix.gui.KeyHandler;
import com.melretix.hypixel.CheatApi;
import com.melretix.hypixel.HypixelApi;
import com.melretix.util.TeamReport;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

public class MelreTixCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        // "nno" is the word the help text shows as /nno.
        return "nno";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/nno help";
    }

    @Override
    public List<String> func_71514_a() {
        // The help text lists these two strings as aliases of /nno.
        return Arrays.asList("noneedoverlay", "melretix");
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Returns true for every sender.
        return true;
    }

    /**
     * Prefixes each message with an aqua "[NNO] " tag and then resets the formatting, so callers
     * prepend their own color to the text.
     */
    private void msg(ICommandSender sender, String text) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "[NNO] "
                + EnumChatFormatting.RESET + text));
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        BedwarsTabMod mod = BedwarsTabMod.instance;

        // Tested before args[0] is used for dispatch, so an empty argument array shows help
        // instead of failing on the index; "HELP" in any case also matches.
        if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
            help(sender);
            return;
        }

        // Lowercased once so the equals chain below accepts "Toggle" or "TOGGLE"; second arguments
        // are compared separately with equalsIgnoreCase.
        String sub = args[0].toLowerCase();
        if (sub.equals("key")) {
            // Needs a second argument; any arguments after it are ignored, and the key is stored
            // exactly as typed.
            if (args.length < 2) {
                msg(sender, EnumChatFormatting.RED + "Usage: /nno key <api-key>");
                return;
            }
            // The key is saved to the config first, then handed to HypixelApi, whose cache is then
            // cleared with the same call /nno refresh uses.
            mod.apiKey = args[1];
            mod.saveConfig();
            HypixelApi.get().setApiKey(args[1]);
            HypixelApi.get().clearCache();
            msg(sender, EnumChatFormatting.GREEN + "API key saved.");

        } else if (sub.equals("toggle")) {
            // Each toggle flips its field, and saveConfig then writes every setting, not only this
            // one, and re-applies the keybindings.
            mod.enabled = !mod.enabled;
            mod.saveConfig();
            msg(sender, "Custom tab " + (mod.enabled
                    ? EnumChatFormatting.GREEN + "enabled"
                    : EnumChatFormatting.RED + "disabled"));

        } else if (sub.equals("fkdr")) {
            mod.showFkdr = !mod.showFkdr;
            mod.saveConfig();
            msg(sender, "FKDR display " + (mod.showFkdr
                    ? EnumChatFormatting.GREEN + "on"
                    : EnumChatFormatting.RED + "off"));

        } else if (sub.equals("icons")) {
            mod.showCheatIcons = !mod.showCheatIcons;
            mod.saveConfig();
            msg(sender, "Cheat icons " + (mod.showCheatIcons
                    ? EnumChatFormatting.GREEN + "on"
                    : EnumChatFormatting.RED + "off"));

        } else if (sub.equals("cheaters")) {
            KeyHandler.debug("/nno cheaters reached the client command handler.");
            // The string passed identifies where the GUI request came from, alongside the debug
            // line above.
            KeyHandler.requestCheaterGui("/nno cheaters command");
            msg(sender, EnumChatFormatting.GREEN + "Cheater GUI requested.");

        } else if (sub.equals("report")) {
            // "team" or "party" in any case sets the channel, stored lowercased, so "/nno report
            // Party" saves "party". "now" sends a summary without touching settings. Anything
            // else, including no second word or "/nno report foo", toggles the automatic report.
            if (args.length > 1 && (args[1].equalsIgnoreCase("team") || args[1].equalsIgnoreCase("party"))) {
                mod.teamReportChannel = args[1].toLowerCase();
                mod.saveConfig();
                msg(sender, "Report channel set to " + EnumChatFormatting.AQUA + mod.teamReportChannel
                        + " chat" + EnumChatFormatting.RESET + ".");
            } else if (args.length > 1 && args[1].equalsIgnoreCase("now")) {
                TeamReport.sendNow();
            } else {
                mod.teamReport = !mod.teamReport;
                mod.saveConfig();
                msg(sender, "Auto team report "
                        + (mod.teamReport ? EnumChatFormatting.GREEN + "enabled" : EnumChatFormatting.RED + "disabled")
                        + EnumChatFormatting.RESET + " (" + mod.teamReportChannel + " chat).");
            }

        } else if (sub.equals("debug")) {
            // "status" only prints state and returns before the toggle; any other second word
            // toggles debug mode like a bare /nno debug.
            if (args.length > 1 && args[1].equalsIgnoreCase("status")) {
                msg(sender, EnumChatFormatting.GRAY + KeyHandler.debugStatus());
                return;
            }
            mod.debugMode = !mod.debugMode;
            mod.saveConfig();
            msg(sender, "Debug mode "
                    + (mod.debugMode ? EnumChatFormatting.GREEN + "enabled" : EnumChatFormatting.RED + "disabled")
                    + EnumChatFormatting.RESET + ". Use /nno debug status for the current GUI state.");
            if (mod.debugMode) KeyHandler.debug("Debug mode enabled; version " + BedwarsTabMod.VERSION + ".");

        } else if (sub.equals("refresh")) {
            // Only clears caches: no setting changes and nothing is saved.
            HypixelApi.get().clearCache();
            CheatApi.get().clearCache();
            msg(sender, EnumChatFormatting.GREEN + "Stats cache cleared.");

        } else {
            // Echoes the lowercased word, so "/nno Foo" reports "foo".
            msg(sender, EnumChatFormatting.RED + "Unknown option \"" + sub + "\". Run /nno help.");
        }
    }

    /** One help line: highlighted command, a separator and a plain-text description. */
    private void line(ICommandSender sender, String cmd, String what) {
        sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + "  " + cmd
                        + EnumChatFormatting.DARK_GRAY + "  -  "
                        + EnumChatFormatting.GRAY + what));
    }

    private void help(ICommandSender sender) {
        // Read here for the key codes shown under "Keys", so the list reflects the codes last
        // loaded or set rather than fixed defaults.
        BedwarsTabMod mod = BedwarsTabMod.instance;
        msg(sender, EnumChatFormatting.WHITE + "No Need Overlay v" + BedwarsTabMod.VERSION
                + EnumChatFormatting.GRAY + " - command help");
        line(sender, "/nno help", "Show this list. Aliases: /noneedoverlay, /melretix");
        line(sender, "/nno key <api-key>", "Save your Hypixel API key (get one with /api new). Needed for stars and FKDR.");
        line(sender, "/nno toggle", "Turn the custom BedWars tab list on or off.");
        line(sender, "/nno fkdr", "Show or hide the FKDR column in the tab list.");
        line(sender, "/nno icons", "Show or hide the red cheater marker in the tab list.");
        line(sender, "/nno cheaters", "Open the cheater list popup (hover a tag for its reason).");
        line(sender, "/nno report", "Toggle auto-sending combined enemy team stars/FKDR and cheaters.");
        line(sender, "/nno report now", "Send the enemy team summary right away.");
        line(sender, "/nno report team|party", "Choose whether the summary goes to team chat or party chat.");
        line(sender, "/nno refresh", "Clear the cached stats and cheat lookups and fetch them again.");
        line(sender, "/nno debug", "Toggle in-game diagnostic messages.");
        line(sender, "/nno debug status", "Print the current GUI/keybind state for bug reports.");

        // The keys are user-configurable, so show the currently bound ones.
        msg(sender, EnumChatFormatting.WHITE + "Keys" + EnumChatFormatting.GRAY
                + " (rebind in the Settings tab or Minecraft controls):");
        // The stored LWJGL key codes are turned into key names for display.
        line(sender, Keyboard.getKeyName(mod.settingsKeyCode), "Open the No Need Overlay settings screen.");
        line(sender, Keyboard.getKeyName(mod.cheaterKeyCode), "Open the cheater list popup.");

        // Only reports whether a key is present; the key itself is never printed.
        msg(sender, "API key: " + (HypixelApi.get().hasKey()
                ? EnumChatFormatting.GREEN + "set"
                : EnumChatFormatting.RED + "missing - run /nno key <key>"));
    }
}
