// Stand-in for Minecraft's player team: a name prefix.
package net.minecraft.scoreboard;

public class ScorePlayerTeam extends Team {
    private String prefix = "";

    public static String func_96667_a(Team team, String name) {
        return team instanceof ScorePlayerTeam ? ((ScorePlayerTeam) team).prefix + name : name;
    }

    public void func_96666_b(String prefix) { this.prefix = prefix; }
}
