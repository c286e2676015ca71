/*
 * Fetches a player's Bed Wars star level and final kill/death ratio by UUID, using the key given
 * to setApiKey. getStats returns null with no key; otherwise the first call caches an empty
 * PlayerStats, fills it on the LOOKUPS pool, and every later call returns that same object.
 * readJson sends the key as a header and parses the body, and number reads values out of the
 * reply.
 */
package com.melretix.hypixel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hypixel's player endpoint; the base URL comes from the nno.hypixelApi system property. */
public class HypixelApi {

    private static final HypixelApi INSTANCE = new HypixelApi();

    private final Map<UUID, PlayerStats> cache = new ConcurrentHashMap<>();
    private volatile String apiKey = "";

    public static HypixelApi get() {
        return INSTANCE;
    }

    public void setApiKey(String key) {
        apiKey = key == null ? "" : key;
    }

    public boolean hasKey() {
        return !apiKey.isEmpty();
    }

    public void clearCache() {
        cache.clear();
    }

    /** A failed fetch stays not loaded until the cache is cleared, so a wrong key isn't retried every frame. */
    public PlayerStats getStats(UUID uuid) {
        if (!hasKey()) return null;
        PlayerStats stats = cache.get(uuid);
        if (stats != null) return stats;
        PlayerStats fresh = new PlayerStats();
        cache.put(uuid, fresh);
        String url = System.getProperty("nno.hypixelApi", "https://api.hypixel.net") + "/v2/player?uuid=" + uuid;
        // Copied now, so the task sends the key current at this call even if setApiKey changes it
        // before the task runs.
        String key = apiKey;
        LOOKUPS.submit(() -> {
            JsonElement player = readJson(url, key).getAsJsonObject().get("player");
            // A missing or JSON null player counts as nicked, and number then gives 0 for every
            // stat.
            fresh.nicked = player == null || player.isJsonNull();
            fresh.star = (int) number(player, "achievements.bedwars_level");
            double kills = number(player, "stats.Bedwars.final_kills_bedwars");
            double deaths = number(player, "stats.Bedwars.final_deaths_bedwars");
            // No final deaths gives the kill count itself: 7 kills and 0 deaths give 7.0, while 16
            // and 2 give 8.0.
            fresh.fkdr = deaths == 0 ? kills : kills / deaths;
            fresh.loaded = true;
            return null;
        });
        return fresh;
    }

    /** A failure ends in the discarded Future. */
    static final ExecutorService LOOKUPS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "NNO lookup");
        // Daemon threads don't keep the JVM alive for look-ups still running at exit.
        thread.setDaemon(true);
        return thread;
    });

    static JsonElement readJson(String url, String apiKey) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        if (apiKey != null) connection.setRequestProperty("API-Key", apiKey);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    /** A number at a dotted path, or 0 where any part is missing. */
    private static double number(JsonElement element, String path) {
        for (String name : path.split("\\.")) {
            element = element != null && element.isJsonObject() ? element.getAsJsonObject().get(name) : null;
        }
        // For {"stats":{}} and the path stats.Bedwars.final_kills_bedwars the walk reaches null
        // and gives 0; a string primitive that isn't a number makes getAsDouble throw.
        return element != null && element.isJsonPrimitive() ? element.getAsDouble() : 0;
    }
}
