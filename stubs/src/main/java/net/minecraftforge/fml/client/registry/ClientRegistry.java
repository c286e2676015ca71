// Stand-in for Forge's client registry: a binding already joins the key table when it is made.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding binding) { }
}
