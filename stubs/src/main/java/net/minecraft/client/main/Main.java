// Stand-in for Minecraft's client entry: loads the mod as Forge does, then plays the game's part from typed lines.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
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
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Class<?> modClass = Class.forName(args[1]);
        Object mod = modClass.getConstructor().newInstance();
        File config = new File(args[0], "config/" + modClass.getAnnotation(Mod.class).modid() + ".cfg");
        handle(mod, new FMLPreInitializationEvent(config));
        handle(mod, new FMLInitializationEvent());

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            String[] words = line.split(" +");
            switch (words[0]) {
                case "join":
                    mc.currentServerData = new ServerData(words[1]);
                    break;
                case "sidebar":
                    player.scoreboard.sidebar = new ScoreObjective(line.substring(7).trim());
                    break;
                case "player":
                    if (player.field_71174_a.playerInfoMap.isEmpty()) player.name = words[1];
                    ScorePlayerTeam team = new ScorePlayerTeam();
                    team.func_96666_b(words[3] + " ");
                    UUID id = UUID.fromString(words[2]);
                    player.field_71174_a.playerInfoMap.put(id, new NetworkPlayerInfo(new GameProfile(id, words[1]),
                            words.length > 4 ? WorldSettings.GameType.SPECTATOR : WorldSettings.GameType.SURVIVAL, team));
                    break;
                case "key":
                    int code = Keyboard.getKeyIndex(words[1]);
                    if (mc.field_71462_r != null) {
                        mc.field_71462_r.func_73869_a((char) 0, code);
                    } else {
                        KeyBinding.func_74507_a(code);
                        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                    }
                    break;
                case "tick":
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                        Thread.sleep(50);
                    }
                    break;
                case "tab":
                    if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new ScaledResolution(mc),
                            RenderGameOverlayEvent.ElementType.PLAYER_LIST))) {
                        System.out.println("[vanilla tab list]");
                        for (NetworkPlayerInfo info : player.field_71174_a.func_175106_d()) {
                            System.out.println("  " + ScorePlayerTeam.func_96667_a(info.func_178850_i(),
                                    info.func_178845_a().getName()));
                        }
                    }
                    break;
                case "draw":
                case "click":
                    if (mc.field_71462_r == null) break;
                    int x = Integer.parseInt(words[1]);
                    int y = Integer.parseInt(words[2]);
                    if (words[0].equals("draw")) mc.field_71462_r.func_73863_a(x, y, 0);
                    else mc.field_71462_r.func_73864_a(x, y, 0);
                    break;
                default:
                    if (!line.startsWith("/")) {
                        if (!line.isEmpty()) System.out.println("unknown line: " + line);
                    } else if (ClientCommandHandler.instance.func_71556_a(player, line) == 0) {
                        player.func_71165_d(line);
                    }
            }
        }
    }

    private static void handle(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }
}
