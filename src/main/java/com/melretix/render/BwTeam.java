package com.melretix.render;

/** In Hypixel's tab-list order. */
public enum BwTeam {
    BLUE("B"), GREEN("G"), RED("R"), YELLOW("Y"), AQUA("A"), WHITE("W"), PINK("P"),
    // Gray's letter is S because G is taken by Green.
    GRAY("S"), NONE("");

    public final String letter;
    public final String label;

    BwTeam(String letter) {
        this.letter = letter;
        this.label = name() + " TEAM";
    }

    public static BwTeam fromLetter(String letter) {
        for (BwTeam team : values()) {
            if (team != NONE && team.letter.equals(letter)) return team;
        }
        return NONE;
    }
}
