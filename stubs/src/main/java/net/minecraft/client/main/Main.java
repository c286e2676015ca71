// Stand-in for Minecraft's client entry: loads the mod as Forge does, then plays the game's part from typed lines.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Scanner;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

/** Arguments: the game folder and the @Mod class's name. */
public class Main {
    /**
     * Unlike the game's entry point, which parses launch options and opens a window, this builds
     * the mod by reflection, calls its pre-initialization and initialization handlers, and then
     * turns typed lines into joins, players, keys, ticks, tab renders, draws, clicks and commands
     * until input ends.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, "UTF-8"));
        Class<?> modClass = Class.forName(args[1]);
        Object mod = modClass.getConstructor().newInstance();
        File config = new File(args[0], "config/" + modClass.getAnnotation(Mod.class).modid() + ".cfg");
        for (Object event : new Object[]{new FMLPreInitializationEvent(config), new FMLInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            GuiScreen screen = mc.field_71462_r;
            if (words[0].equals("join")) {
                mc.currentServerData = new ServerData(words[1]);
            } else if (words[0].equals("sidebar")) {
                player.scoreboard.sidebar = new ScoreObjective(line.substring(7).trim());
            } else if (words[0].equals("player")) {
                if (player.field_71174_a.playerInfoMap.isEmpty()) player.name = words[1];
                ScorePlayerTeam team = new ScorePlayerTeam();
                team.func_96666_b(words[3] + " ");
                UUID id = UUID.fromString(words[2]);
                player.field_71174_a.playerInfoMap.put(id, new NetworkPlayerInfo(new GameProfile(id, words[1]),
                        words.length > 4 ? WorldSettings.GameType.SPECTATOR : WorldSettings.GameType.SURVIVAL, team));
            } else if (words[0].equals("key") && screen != null) {
                screen.func_73869_a((char) 0, Keyboard.getKeyIndex(words[1]));
            } else if (words[0].equals("key")) {
                KeyBinding.func_74507_a(Keyboard.getKeyIndex(words[1]));
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            } else if (words[0].equals("controls")) {
                KeyBinding.ALL.get(Integer.parseInt(words[1])).func_151462_b(Keyboard.getKeyIndex(words[2]));
                KeyBinding.func_74508_b();
            } else if (words[0].equals("tick")) {
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    Thread.sleep(50);
                }
            } else if (words[0].equals("tab")) {
                if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new ScaledResolution(mc),
                        RenderGameOverlayEvent.ElementType.PLAYER_LIST))) continue;
                System.out.println("[vanilla tab list]");
                for (NetworkPlayerInfo info : player.field_71174_a.func_175106_d()) {
                    System.out.println("  " + ScorePlayerTeam.func_96667_a(info.func_178850_i(), info.func_178845_a().getName()));
                }
            } else if (words[0].equals("draw") && screen != null) {
                screen.func_73863_a(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
            } else if (words[0].equals("click") && screen != null) {
                screen.func_73864_a(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
            } else if (line.startsWith("/") && ClientCommandHandler.instance.func_71556_a(player, line) == 0) {
                player.func_71165_d(line);
            }
        }
    }
}
