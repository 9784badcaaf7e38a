// Stand-in for the host type ICommandSender.
package net.minecraft.command;

import net.minecraft.world.World;

public interface ICommandSender {

    World func_130014_f_();
}
