package com.melretix.util;

import com.melretix.BedwarsTabMod;
import com.melretix.hypixel.CheatApi;
import com.melretix.hypixel.CheatInfo;
import com.melretix.hypixel.HypixelApi;
import com.melretix.hypixel.PlayerStats;
import com.melretix.render.BwTeam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.WorldSettings;

/**
 * Team report:
 *   - ONE line per enemy team, sent over Hypixel's all-chat (/ac) or party chat (/pc),
 *   - fired automatically once per game once every enemy's stats have loaded (~15s cap),
 *   - also available manually via sendNow(),
 *   - safelist-type cheat tags are omitted.
 *
 * Messages are queued and sent through sendChatMessage at most one per 500ms.
 *
 * Line format:
 *   Green: Combined Stars: x, FKDR: y, Has Cheater [Player - tag, tag | ...]
 */
public class TeamReport {

    public static final String CHANNEL_TEAM = "team";   // Hypixel all-chat
    public static final String CHANNEL_PARTY = "party"; // Hypixel party chat

    private static final long MESSAGE_GAP_MS = 500L;
    private static final long MANUAL_COOLDOWN_MS = 15_000L;

    private static boolean sentThisGame = false;
    /**
     * Counts ticks since joining the game, including ticks where no teams were found yet.
     */
    private static int waited = 0;
    private static final List<String> queue = new ArrayList<>();
    private static long lastSend = 0L;
    private static long lastManual = 0L;

    /** Chat prefix for the configured report channel. */
    private static String prefix() {
        BedwarsTabMod mod = BedwarsTabMod.instance;
        return mod != null && CHANNEL_PARTY.equals(mod.teamReportChannel) ? "/pc " : "/ac ";
    }

    private static class Player {
        String name;
        PlayerStats stats;
        CheatInfo cheat;
    }

    /** Call every client tick: auto-sends once per game while in BedWars, and pumps the send queue. */
    public static void tick() {
        // Runs before the toggle and game checks so queued lines keep draining after the feature
        // is turned off or the game ends.
        pumpQueue();
        BedwarsTabMod mod = BedwarsTabMod.instance;
        if (mod == null || !mod.teamReport) return;
        if (!HypixelDetector.onHypixel() || !HypixelDetector.inBedwars()) {
            // Leaving the game re-arms the auto report for the next one.
            sentThisGame = false;
            waited = 0;
            return;
        }
        if (sentThisGame) return;

        waited++;
        Map<BwTeam, List<Player>> teams = collect();
        if (teams.isEmpty()) return; // can't build yet; keep waiting while the tab list fills in

        boolean ready = allLoaded(teams);
        // 300 ticks is about 15s at 20 ticks per second; after that the report goes out with
        // whatever has loaded.
        if (!ready && waited < 300) return; // wait up to ~15s for everyone to load

        sentThisGame = true;
        send(teams, false);
    }

    /** Manual report: build and send immediately. */
    public static void sendNow() {
        long now = System.currentTimeMillis();
        long since = now - lastManual;
        if (since < MANUAL_COOLDOWN_MS) {
            info(EnumChatFormatting.RED + "Please wait "
                    + ((MANUAL_COOLDOWN_MS - since + 999) / 1000) + "s before reporting again.");
            return;
        }
        // Refused while lines remain, so two reports never interleave.
        if (!queue.isEmpty()) {
            info(EnumChatFormatting.RED + "A report is still being sent.");
            return;
        }
        Map<BwTeam, List<Player>> teams = collect();
        if (teams.isEmpty()) {
            info(EnumChatFormatting.RED + "No enemy teams found (are you in a BedWars game?).");
            return;
        }
        // The cooldown starts only once there is something to send.
        lastManual = now;
        sentThisGame = true; // a manual report counts for the auto one too
        send(teams, true);
    }

    private static void send(Map<BwTeam, List<Player>> teams, boolean manual) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        for (Map.Entry<BwTeam, List<Player>> en : teams.entrySet()) {
            String line = buildLine(en.getKey(), en.getValue());
            // The game cuts chat at 100 characters, so a long line goes out in parts of 96.
            for (int i = 0; i < line.length(); i += 96) {
                queue.add(prefix() + line.substring(i, Math.min(line.length(), i + 96)));
            }
        }

        if (manual) info(EnumChatFormatting.GREEN + "Queued " + teams.size() + " team report line(s).");
        // Sends the first line right away if the 500ms gap has already passed.
        pumpQueue();
    }

    private static void pumpQueue() {
        if (queue.isEmpty()) return;
        long now = System.currentTimeMillis();
        // At most one message per 500ms: three teams finish about 1s after the first line.
        if (now - lastSend < MESSAGE_GAP_MS) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) {
            // Without a player, leftover lines are dropped rather than sent later in another
            // world.
            queue.clear();
            return;
        }
        lastSend = now;
        mc.field_71439_g.func_71165_d(queue.remove(0));
    }

    public static String buildLine(BwTeam team, List<Player> players) {
        int stars = 0;
        double fkdr = 0;

        StringBuilder cheaters = new StringBuilder();
        for (Player p : players) {
            // Unloaded or nicked players add nothing to the totals, but their cheat tags are still
            // listed.
            if (p.stats != null && p.stats.loaded && !p.stats.nicked) {
                stars += p.stats.star;
                fkdr += p.stats.fkdr;
            }
            String tags = shortTags(p.cheat);
            if (tags != null) {
                if (cheaters.length() > 0) cheaters.append(" | ");
                cheaters.append(p.name).append(" - ").append(tags);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(teamName(team)).append(": Combined Stars: ").append(stars)
          .append(", FKDR: ").append(String.format("%.1f", fkdr));
        if (cheaters.length() > 0) {
            sb.append(", Has Cheater [").append(cheaters).append("]");
        }
        return sb.toString();
    }

    /**
     * Short, distinct lower-case tag words for a cheater (the first word of each tag),
     * with safelist-type entries omitted. Returns null if the player isn't considered a cheater.
     */
    private static String shortTags(CheatInfo cheat) {
        if (cheat == null || !cheat.cheater) return null;

        StringBuilder sb = new StringBuilder();
        for (CheatInfo.Tag t : cheat.tags) {
            if (t.safelistOnly()) continue;
            String word = t.tag.trim();
            if (word.isEmpty()) continue;
            word = word.split("[\\s_/,-]+")[0]; // first word of the tag
            // Substring match: a word inside an earlier one, like "aura" after "killaura", is also
            // dropped.
            if (sb.indexOf(word.toLowerCase()) >= 0) continue; // dedupe identical words
            if (sb.length() > 0) sb.append(", ");
            sb.append(word.toLowerCase());
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    private static String teamName(BwTeam team) {
        String label = team.label.replace(" TEAM", "");
        // e.g. "RED TEAM" becomes "RED", then "Red"; the label must not be empty after removal.
        return label.charAt(0) + label.substring(1).toLowerCase(); // "Red"
    }

    private static boolean allLoaded(Map<BwTeam, List<Player>> teams) {
        for (List<Player> list : teams.values()) {
            for (Player p : list) {
                if (p.stats == null || !p.stats.loaded) return false;
                // A null lookup is not waited on; only one still loading blocks the report.
                if (p.cheat != null && p.cheat.loading) return false;
            }
        }
        return true;
    }

    /** Builds a map of enemy-team -> players, using the tab list for names AND team prefixes. */
    private static Map<BwTeam, List<Player>> collect() {
        Map<BwTeam, List<Player>> teams = new LinkedHashMap<>();
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71439_g.field_71174_a == null) return teams;

        String self = mc.field_71439_g.func_70005_c_();
        BwTeam ownTeam = BwTeam.NONE;
        Map<BwTeam, List<Player>> all = new LinkedHashMap<>();

        for (NetworkPlayerInfo info : mc.field_71439_g.field_71174_a.func_175106_d()) {
            if (info.func_178848_b() == WorldSettings.GameType.SPECTATOR) continue;
            String name = info.func_178845_a().getName();
            if (name == null || name.isEmpty()) continue;

            String display = displayName(info);
            display = HypixelDetector.stripColor(display).trim();
            if (display.isEmpty()) continue;

            // Only entries whose first word is a single team letter are counted.
            String tag = display.split(" ")[0];
            if (tag.length() != 1) continue;
            BwTeam team = BwTeam.fromLetter(tag);
            if (team == BwTeam.NONE) continue;

            // If our own name isn't found, every team is treated as an enemy.
            if (name.equalsIgnoreCase(self)) ownTeam = team;

            Player p = new Player();
            p.name = name;
            // Stats are keyed by UUID, cheat lookups by name.
            p.stats = HypixelApi.get().getStats(info.func_178845_a().getId());
            p.cheat = CheatApi.get().lookup(name);

            List<Player> list = all.get(team);
            if (list == null) {
                list = new ArrayList<>();
                all.put(team, list);
            }
            list.add(p);
        }

        // This list fixes the line order; teams outside it are never reported.
        for (BwTeam t : new BwTeam[]{BwTeam.BLUE, BwTeam.GREEN, BwTeam.RED, BwTeam.YELLOW,
                                     BwTeam.AQUA, BwTeam.WHITE, BwTeam.PINK, BwTeam.GRAY}) {
            if (t == ownTeam) continue;
            if (all.containsKey(t)) teams.put(t, all.get(t));
        }
        return teams;
    }

    public static String displayName(NetworkPlayerInfo info) {
        return info.func_178854_k() != null
                ? info.func_178854_k().func_150254_d()
                : ScorePlayerTeam.func_96667_a(info.func_178850_i(), info.func_178845_a().getName());
    }

    private static void info(String text) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        mc.field_71439_g.func_145747_a(new ChatComponentText(
                EnumChatFormatting.AQUA + "[NNO] " + EnumChatFormatting.RESET + text));
    }
}
