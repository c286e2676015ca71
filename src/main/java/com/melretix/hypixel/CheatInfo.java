package com.melretix.hypixel;

import java.util.ArrayList;
import java.util.List;

/** A cheat database answer for one name; filled in by a background request, so loading is cleared last. */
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
