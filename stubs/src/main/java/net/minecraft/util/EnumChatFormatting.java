// Stand-in for Minecraft's chat formatting codes.
package net.minecraft.util;

/**
 * Only some of Minecraft's formatting codes are defined here.
 */
public enum EnumChatFormatting {
    DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'),
    RESET('r');

    private final String code;

    EnumChatFormatting(char code) { this.code = "\u00a7" + code; }

    @Override
    public String toString() { return code; }

    public static String func_110646_a(String text) { return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", ""); }
}
