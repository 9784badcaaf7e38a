// Stand-in for the host class MinecraftServer.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.World;

public class MinecraftServer implements ICommandSender {

    private static MinecraftServer server;

    /**
     * Plain name-to-command map with no aliases; Minecraft registers commands through its command
     * manager.
     */
    public final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final World overworld;

    public MinecraftServer(World overworld) {
        this.overworld = overworld;
        server = this;
    }

    public static MinecraftServer func_71276_C() {
        return server;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configurationManager;
    }

    @Override
    public World func_130014_f_() {
        return overworld;
    }
}
