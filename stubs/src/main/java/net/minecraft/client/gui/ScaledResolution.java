// Stand-in for Minecraft's scaled resolution: an 854x480 window at GUI scale 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    public ScaledResolution(Minecraft mc) { }

    public int func_78326_a() { return 427; }
}
