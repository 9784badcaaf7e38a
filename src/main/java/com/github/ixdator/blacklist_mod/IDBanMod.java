/*
 * Sets up the mod: it creates the network channel and, at init, registers the sync message for the
 * client side with discriminator 0. It registers one BlacklistEventHandler on both event buses and
 * registers this class for login events. At server start it adds the two commands. On login the
 * world's blacklist is sent to the joining player, so their copy matches the server's.
 */
package com.github.ixdator.blacklist_mod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = "idban", version = "1.0", name = "ID Ban")
public class IDBanMod {

    /**
     * Static so the commands and this class reach the channel as IDBanMod.NETWORK.
     */
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("idban_chan");

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    	
        // The message must be registered before anything calls NETWORK.sendTo or sendToAll.
        NETWORK.registerMessage(PacketSyncBlacklist.Handler.class, PacketSyncBlacklist.class, 0, Side.CLIENT);
        
        BlacklistEventHandler handler = new BlacklistEventHandler();
        // The same handler goes on both buses because its tick event arrives on the FML bus while
        // the attack and interact events arrive on the Forge bus.
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
        // Registers this class so onPlayerLogin receives login events.
        FMLCommonHandler.instance().bus().register(this);
    }

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
    	
        event.registerServerCommand(new CommandBlacklist());
        event.registerServerCommand(new CommandUnlist());
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
    	
        if (!event.player.field_70170_p.field_72995_K) {
        	
            BlacklistData data = BlacklistData.get(event.player.field_70170_p);
            // Sends the whole list to just this player; later changes reach clients through the
            // commands' sendToAll.
            NETWORK.sendTo(new PacketSyncBlacklist(data), (EntityPlayerMP) event.player);
        }
    }
}
