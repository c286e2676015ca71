// Stand-in for Minecraft's scoreboard objective.
package net.minecraft.scoreboard;

public class ScoreObjective {
    private final String displayName;

    /**
     * Takes the display name directly, whereas Minecraft's starts it as the objective's name.
     */
    public ScoreObjective(String displayName) { this.displayName = displayName; }

    public String func_96678_d() { return displayName; }
}
