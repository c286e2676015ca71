/*
 * Reports, from the running client's state, whether it is connected to a Hypixel address and
 * whether the sidebar scoreboard title names BedWars. The two checks are independent static reads
 * that keep no state of their own, so they can be called in any order.
 */
package com.melretix.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.EnumChatFormatting;

/** Shared "are we on Hypixel / in a BedWars game" checks. */
public class HypixelDetector {

    public static boolean onHypixel() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.func_71356_B() || mc.func_147104_D() == null) return false;
        String ip = mc.func_147104_D().field_78845_b;
        if (ip == null) return false;
        // Lower-casing makes the suffix test case-insensitive, and the suffix test also accepts
        // subdomains such as "mc.hypixel.net".
        ip = ip.toLowerCase();
        return ip.endsWith("hypixel.net") || ip.endsWith("hypixel.io");
    }

    public static boolean inBedwars() {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return false;
        Scoreboard sb = player.func_96123_co();
        if (sb == null) return false;
        // Slot 1 is the sidebar display slot.
        ScoreObjective obj = sb.func_96539_a(1);
        if (obj == null) return false;
        // Colour codes are stripped first so a coloured title such as "§eBED WARS" still matches.
        String title = stripColor(obj.func_96678_d()).toUpperCase();
        return title.contains("BED WARS") || title.contains("BEDWARS");
    }

    public static String stripColor(String in) {
        // Null becomes "" so callers can chain string calls without a null check.
        return in == null ? "" : EnumChatFormatting.func_110646_a(in);
    }
}
