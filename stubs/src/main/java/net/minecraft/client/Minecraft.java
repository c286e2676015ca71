// Stand-in for Minecraft's client: its player, open screen and server, nothing rendered.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityPlayerSP field_71439_g = new EntityPlayerSP();
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public ServerData currentServerData;

    public static Minecraft func_71410_x() { return INSTANCE; }

    public boolean func_71356_B() { return false; }

    public ServerData func_147104_D() { return currentServerData; }

    /**
     * Width and height are fixed at 427 by 240 here, where the game takes them from the scaled
     * window size.
     */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        System.out.println("[screen] " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
        if (screen == null) return;
        screen.field_146297_k = this;
        screen.field_146289_q = field_71466_p;
        screen.field_146294_l = 427;
        screen.field_146295_m = 240;
        screen.field_146292_n.clear();
        screen.func_73866_w_();
    }
}
