// Stand-in for Minecraft's key binding: the code table and the counted presses.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyBinding {
    public static final List<KeyBinding> ALL = new ArrayList<>();
    private static final Map<Integer, KeyBinding> HASH = new HashMap<>();
    private int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
        HASH.put(keyCode, this);
    }

    public boolean func_151468_f() { return pressTime > 0 && pressTime-- > 0; }

    public int func_151463_i() { return keyCode; }

    public void func_151462_b(int keyCode) { this.keyCode = keyCode; }

    public static void func_74508_b() {
        HASH.clear();
        for (KeyBinding binding : ALL) HASH.put(binding.keyCode, binding);
    }

    /**
     * Unlike Minecraft, which ignores key code 0, this counts a press for a binding on code 0 too.
     */
    public static void func_74507_a(int keyCode) {
        KeyBinding binding = HASH.get(keyCode);
        if (binding != null) binding.pressTime++;
    }
}
