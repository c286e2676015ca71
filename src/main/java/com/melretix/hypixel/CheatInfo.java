package com.melretix.hypixel;

import java.util.ArrayList;
import java.util.List;

/** Filled in by a background request, which clears loading last. */
public class CheatInfo {
    public volatile boolean loading = true;
    public boolean cheater;
    public List<Tag> tags = new ArrayList<>();

    public static class Tag {
        public String tag;
        public String type;
        public String reason;

        public boolean safelistOnly() {
            return "safelist".equalsIgnoreCase(type);
        }
    }
}
