package com.melretix.hypixel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Hypixel's player endpoint; the base URL comes from the nno.hypixelApi system property. */
public class HypixelApi {

    private static final HypixelApi INSTANCE = new HypixelApi();

    private final Map<UUID, PlayerStats> cache = new ConcurrentHashMap<>();
    private volatile String apiKey = "";

    public static HypixelApi get() {
        return INSTANCE;
    }

    public void setApiKey(String key) {
        apiKey = key == null ? "" : key.trim();
    }

    public boolean hasKey() {
        return !apiKey.isEmpty();
    }

    public void clearCache() {
        cache.clear();
    }

    /**
     * Returns at once, while the first call for a UUID fetches in the background. A failed fetch
     * leaves the stats not loaded until the cache is cleared, so a wrong key isn't retried every frame.
     */
    public PlayerStats getStats(UUID uuid) {
        if (!hasKey() || uuid == null) return null;
        PlayerStats stats = cache.get(uuid);
        if (stats != null) return stats;
        PlayerStats fresh = new PlayerStats();
        cache.put(uuid, fresh);
        String url = System.getProperty("nno.hypixelApi", "https://api.hypixel.net") + "/v2/player?uuid=" + uuid;
        String key = apiKey;
        background(() -> {
            JsonElement player = readJson(url, key).getAsJsonObject().get("player");
            if (player == null || player.isJsonNull()) {
                fresh.nicked = true;
            } else {
                JsonObject bedwars = child(child(player.getAsJsonObject(), "stats"), "Bedwars");
                fresh.star = (int) number(child(player.getAsJsonObject(), "achievements"), "bedwars_level");
                double kills = number(bedwars, "final_kills_bedwars");
                double deaths = number(bedwars, "final_deaths_bedwars");
                fresh.fkdr = deaths == 0 ? kills : kills / deaths;
            }
            fresh.loaded = true;
        });
        return fresh;
    }

    interface Fetch {
        void run() throws Exception;
    }

    static void background(Fetch fetch) {
        Thread thread = new Thread(() -> {
            try {
                fetch.run();
            } catch (Exception ignored) {
            }
        }, "NNO lookup");
        thread.setDaemon(true);
        thread.start();
    }

    static JsonElement readJson(String url, String apiKey) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        if (apiKey != null) connection.setRequestProperty("API-Key", apiKey);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private static JsonObject child(JsonObject parent, String name) {
        return parent != null && parent.has(name) && parent.get(name).isJsonObject() ? parent.getAsJsonObject(name) : null;
    }

    private static double number(JsonObject parent, String name) {
        return parent != null && parent.has(name) && parent.get(name).isJsonPrimitive() ? parent.get(name).getAsDouble() : 0;
    }
}
