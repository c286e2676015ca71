package com.melretix.hypixel;

/** A player's BedWars stats; filled in by a background request, so loaded is set last. */
public class PlayerStats {
    public volatile boolean loaded;
    public boolean nicked;
    public int star;
    public double fkdr;
}
