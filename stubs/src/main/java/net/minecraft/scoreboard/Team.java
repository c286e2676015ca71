// Stand-in for Minecraft's scoreboard team.
package net.minecraft.scoreboard;

public abstract class Team { }
