/*
 * Replaces the player-list overlay in Hypixel Bed Wars while the mod is enabled: it cancels the
 * game's list and draws its own, one line per player, grouped by team in BwTeam's order. Players
 * without a known team letter are left out. row builds each line from HypixelApi stats, an
 * optional CheatApi look-up and the display name.
 */
package com.melretix.render;

import com.melretix.BedwarsTabMod;
import com.melretix.hypixel.CheatApi;
import com.melretix.hypixel.CheatInfo;
import com.melretix.hypixel.HypixelApi;
import com.melretix.hypixel.PlayerStats;
import com.melretix.util.HypixelDetector;
import com.melretix.util.TeamReport;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class TabOverlayRenderer {

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        if (event.type != RenderGameOverlayEvent.ElementType.PLAYER_LIST || mod == null || !mod.enabled) return;
        if (!HypixelDetector.onHypixel() || !HypixelDetector.inBedwars()) return;
        Minecraft mc = Minecraft.func_71410_x();
        event.setCanceled(true);

        // EnumMap keeps BwTeam's order.
        Map<BwTeam, List<String>> teams = new EnumMap<>(BwTeam.class);
        for (NetworkPlayerInfo info : mc.field_71439_g.field_71174_a.func_175106_d()) {
            String name = info.func_178845_a().getName();
            String display = TeamReport.displayName(info);
            // The first space-separated word of the stripped, trimmed display name is the team
            // letter, e.g. B for BLUE; any other word gives NONE.
            BwTeam team = BwTeam.fromLetter(HypixelDetector.stripColor(display).trim().split(" ")[0]);
            if (team == BwTeam.NONE) continue;
            if (!teams.containsKey(team)) teams.put(team, new ArrayList<>());
            teams.get(team).add(row(mod, info, name, display));
        }
        List<String> rows = new ArrayList<>();
        for (List<String> team : teams.values()) rows.addAll(team);

        FontRenderer font = mc.field_71466_p;
        int width = 0;
        for (String row : rows) width = Math.max(width, font.func_78256_a(row));
        // Centres the block: a scaled width of 427 and a widest row of 227 give left = 100.
        int left = (event.resolution.func_78326_a() - width) / 2;
        // Rows sit 10 pixels apart from y 10, and the box ends 10 pixels below the last row's top,
        // 2 pixels wider on each side.
        Gui.func_73734_a(left - 2, 8, left + width + 2, 10 + rows.size() * 10, 0x80000000);
        for (int i = 0; i < rows.size(); i++) font.func_175063_a(rows.get(i), left, 10 + i * 10, 0xFFFFFF);
    }

    private String row(BedwarsTabMod mod, NetworkPlayerInfo info, String name, String display) {
        PlayerStats stats = HypixelApi.get().getStats(info.func_178845_a().getId());
        // stats is null without an API key, which shows the same ? as while loading.
        boolean loaded = stats != null && stats.loaded;
        boolean nicked = loaded && stats.nicked;
        String row = nicked ? EnumChatFormatting.DARK_RED + "[NICK] "
                : EnumChatFormatting.GOLD + "[" + (loaded ? String.valueOf(stats.star) : "?") + "\u272b] ";
        // Look-ups are only made while the automatic check is on.
        CheatInfo cheat = mod.autoCheatCheck ? CheatApi.get().lookup(name) : null;
        // The [!] mark needs both the automatic check and cheat icons on.
        if (mod.showCheatIcons && cheat != null && cheat.cheater) row += EnumChatFormatting.RED + "[!] ";
        row += EnumChatFormatting.RESET + display;
        if (mod.showFkdr && !nicked) {
            row += EnumChatFormatting.GRAY + "  FKDR " + (loaded ? String.format("%.2f", stats.fkdr) : "?");
        }
        return row;
    }
}
