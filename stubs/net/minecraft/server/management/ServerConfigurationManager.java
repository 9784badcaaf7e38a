// Stand-in for the host class ServerConfigurationManager.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class ServerConfigurationManager {

    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();

    /**
     * Players only; Minecraft also logs it to console.
     */
    public void func_148539_a(ChatComponentText chat) {
        for (EntityPlayerMP player : field_72404_b) {
            player.func_145747_a(chat);
        }
    }
}
