// Stand-in for Minecraft's command base.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    public abstract int func_82362_a();
}
