// Stand-in for Minecraft's button: its label drawn through the font renderer.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k;
    public String field_146126_j;
    private final int x, y, width, height;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        field_146126_j = text;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        func_73732_a(mc.field_71466_p, field_146126_j, x + width / 2, y + (height - 8) / 2, 0xE0E0E0);
    }

    /**
     * Unlike the game's button, this ignores whether the button is enabled or visible.
     */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
