// Stand-in for Minecraft's client player: prints the chat it is shown and what it sends, cut at 100 characters as the game does.
package net.minecraft.client.entity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.command.ICommandSender;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.IChatComponent;

public class EntityPlayerSP implements ICommandSender {
    public String name = "Player";
    public NetHandlerPlayClient field_71174_a = new NetHandlerPlayClient();
    public final Scoreboard scoreboard = new Scoreboard();

    public String func_70005_c_() { return name; }

    public void func_71165_d(String message) { System.out.println("[to server] " + message.substring(0, Math.min(100, message.length()))); }

    public void func_145747_a(IChatComponent component) { System.out.println("[chat] " + component.func_150254_d()); }

    public Scoreboard func_96123_co() { return scoreboard; }
}
