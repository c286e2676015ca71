// Stand-in for Minecraft's tab-list entry; its team formats the name, as on Hypixel.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldSettings;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    private final WorldSettings.GameType gameType;
    private final ScorePlayerTeam team;

    public NetworkPlayerInfo(GameProfile profile, WorldSettings.GameType gameType, ScorePlayerTeam team) {
        this.profile = profile;
        this.gameType = gameType;
        this.team = team;
    }

    public GameProfile func_178845_a() { return profile; }

    public WorldSettings.GameType func_178848_b() { return gameType; }

    /**
     * Always null here, while Minecraft returns the tab-list display name the server sent, which
     * is null only when none was sent.
     */
    public IChatComponent func_178854_k() { return null; }

    public ScorePlayerTeam func_178850_i() { return team; }
}
