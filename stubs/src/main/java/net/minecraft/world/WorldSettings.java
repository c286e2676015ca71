// Stand-in for Minecraft's world settings: the game modes.
package net.minecraft.world;

public class WorldSettings {
    public enum GameType { SURVIVAL, SPECTATOR }
}
