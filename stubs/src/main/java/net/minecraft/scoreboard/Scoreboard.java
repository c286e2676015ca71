// Stand-in for Minecraft's scoreboard: only the sidebar objective.
package net.minecraft.scoreboard;

public class Scoreboard {
    public ScoreObjective sidebar;

    public ScoreObjective func_96539_a(int slot) { return slot == 1 ? sidebar : null; }
}
