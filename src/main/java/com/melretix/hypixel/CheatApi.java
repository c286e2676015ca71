/*
 * Looks up a player's cheat record by name, caching one CheatInfo per lower-cased name. The first
 * call queues a request on HypixelApi's LOOKUPS pool and returns the empty, loading record at
 * once; every later call with that name, in any case, gets the same record until clearCache.
 */
package com.melretix.hypixel;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cheat database, at the base URL in the nno.cheatApi system property; without it, no look-ups. */
public class CheatApi {

    private static final CheatApi INSTANCE = new CheatApi();

    private final Map<String, CheatInfo> cache = new ConcurrentHashMap<>();

    public static CheatApi get() {
        return INSTANCE;
    }

    public void clearCache() {
        cache.clear();
    }

    public CheatInfo lookup(String name) {
        String base = System.getProperty("nno.cheatApi");
        if (base == null || base.isEmpty()) return null;
        String key = name.toLowerCase();
        CheatInfo info = cache.get(key);
        if (info != null) return info;
        CheatInfo fresh = new CheatInfo();
        cache.put(key, fresh);
        HypixelApi.LOOKUPS.submit(() -> {
            try {
                CheatInfo answer = new Gson().fromJson(
                        HypixelApi.readJson(base + "/lookup?name=" + URLEncoder.encode(name, "UTF-8"), null), CheatInfo.class);
                if (answer.tags != null) {
                    // cheater becomes true when any tag is not safelist-only; an answer with only
                    // safelist tags stays false.
                    for (CheatInfo.Tag tag : answer.tags) fresh.cheater |= !tag.safelistOnly();
                    fresh.tags = answer.tags;
                }
            } finally {
                // On a failed request or parse, loading still clears, leaving cheater false and
                // tags empty.
                fresh.loading = false;
            }
            return null;
        });
        return fresh;
    }
}
