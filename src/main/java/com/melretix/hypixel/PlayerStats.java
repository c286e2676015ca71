package com.melretix.hypixel;

/** Filled in by a background request, which sets loaded last. */
public class PlayerStats {
    public volatile boolean loaded;
    public boolean nicked;
    public int star;
    public double fkdr;
}
