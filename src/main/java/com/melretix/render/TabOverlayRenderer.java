package com.melretix.render;

import com.melretix.BedwarsTabMod;
import com.melretix.hypixel.CheatApi;
import com.melretix.hypixel.CheatInfo;
import com.melretix.hypixel.HypixelApi;
import com.melretix.hypixel.PlayerStats;
import com.melretix.util.HypixelDetector;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Replaces the vanilla tab list in Hypixel BedWars with one row per player: star, name and FKDR. */
public class TabOverlayRenderer {

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        if (event.type != RenderGameOverlayEvent.ElementType.PLAYER_LIST || mod == null || !mod.enabled) return;
        if (!HypixelDetector.onHypixel() || !HypixelDetector.inBedwars()) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71439_g.field_71174_a == null) return;
        event.setCanceled(true);

        // EnumMap iterates in BwTeam's order, which groups the rows by team.
        Map<BwTeam, List<String>> teams = new EnumMap<>(BwTeam.class);
        for (NetworkPlayerInfo info : mc.field_71439_g.field_71174_a.func_175106_d()) {
            String name = info.func_178845_a().getName();
            String display = info.func_178854_k() != null
                    ? info.func_178854_k().func_150254_d()
                    : ScorePlayerTeam.func_96667_a(info.func_178850_i(), name);
            BwTeam team = BwTeam.fromLetter(HypixelDetector.stripColor(display).trim().split(" ")[0]);
            if (team == BwTeam.NONE) continue;
            if (!teams.containsKey(team)) teams.put(team, new ArrayList<String>());
            teams.get(team).add(row(mod, info, name, display));
        }

        FontRenderer font = mc.field_71466_p;
        int width = 0;
        int count = 0;
        for (List<String> rows : teams.values()) {
            for (String row : rows) width = Math.max(width, font.func_78256_a(row));
            count += rows.size();
        }
        int left = (event.resolution.func_78326_a() - width) / 2;
        int y = 10;
        Gui.func_73734_a(left - 2, y - 2, left + width + 2, y + count * (font.field_78288_b + 1) + 1, 0x80000000);
        for (List<String> rows : teams.values()) {
            for (String row : rows) {
                font.func_175063_a(row, left, y, 0xFFFFFF);
                y += font.field_78288_b + 1;
            }
        }
    }

    private String row(BedwarsTabMod mod, NetworkPlayerInfo info, String name, String display) {
        PlayerStats stats = HypixelApi.get().getStats(info.func_178845_a().getId());
        boolean loaded = stats != null && stats.loaded;
        StringBuilder row = new StringBuilder();
        if (loaded && stats.nicked) {
            row.append(EnumChatFormatting.DARK_RED).append("[NICK]");
        } else {
            row.append(EnumChatFormatting.GOLD).append("[").append(loaded ? String.valueOf(stats.star) : "?").append("\u272b]");
        }
        row.append(EnumChatFormatting.RESET).append(' ');
        // Look-ups are only made while the automatic check is on.
        CheatInfo cheat = mod.autoCheatCheck ? CheatApi.get().lookup(name) : null;
        if (mod.showCheatIcons && cheat != null && cheat.cheater) row.append(EnumChatFormatting.RED).append("[!] ");
        row.append(display);
        if (mod.showFkdr && !(loaded && stats.nicked)) {
            row.append(EnumChatFormatting.GRAY).append("  FKDR ")
               .append(loaded ? String.format("%.2f", stats.fkdr) : "?");
        }
        return row.toString();
    }
}
