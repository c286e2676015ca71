// Stand-in for Minecraft's play connection: the tab list's entries.
package net.minecraft.client.network;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NetHandlerPlayClient {
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public Collection<NetworkPlayerInfo> func_175106_d() { return playerInfoMap.values(); }
}
