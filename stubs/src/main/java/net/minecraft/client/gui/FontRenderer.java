// Stand-in for Minecraft's font renderer: prints each string it draws with its position.
package net.minecraft.client.gui;

import net.minecraft.util.EnumChatFormatting;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78276_b(String text, int x, int y, int colour) {
        System.out.println("[draw " + x + "," + y + "] " + text);
        return x + func_78256_a(text);
    }

    public int func_175063_a(String text, float x, float y, int colour) { return func_78276_b(text, (int) x, (int) y, colour); }

    public int func_78256_a(String text) { return EnumChatFormatting.func_110646_a(text).length() * 6; }
}
