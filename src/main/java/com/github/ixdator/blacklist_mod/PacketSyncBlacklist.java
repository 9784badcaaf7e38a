/*
 * Carries the three ban sets from server to client. The data constructor copies the sets, and
 * toBytes writes each one as an int count followed by UTF-8 strings, in items, blocks, entities
 * order. fromBytes reads them back in that same order. The handler schedules setAllData on the
 * BlacklistData of the client's current world.
 */
package com.github.ixdator.blacklist_mod;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSyncBlacklist implements IMessage {
	
    /**
     * Public so the handler can read them; they are null until one of the two paths fills them.
     */
    public Set<String> items, blocks, entities;

    /**
     * The network wrapper needs a no-argument constructor to create the message before calling
     * fromBytes.
     */
    public PacketSyncBlacklist() {}
    
    public PacketSyncBlacklist(BlacklistData data) {
    	
        this.items = data.getBannedItems();
        this.blocks = data.getBannedBlocks();
        this.entities = data.getBannedEntities();
    }

    @Override
    public void fromBytes(ByteBuf buf) {
    	
        // Must follow toBytes' order exactly, because the buffer has no field markers.
        this.items = readSet(buf);
        this.blocks = readSet(buf);
        this.entities = readSet(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
    	
        writeSet(buf, items);
        writeSet(buf, blocks);
        writeSet(buf, entities);
    }

    private Set<String> readSet(ByteBuf buf) {
    	
        // A set {"a","b"} arrives as the int 2 followed by two strings; the count alone decides
        // how many strings are read.
        int size = buf.readInt();
        Set<String> set = new HashSet<String>();
        
        for (int i = 0; i < size; i++) {
        	set.add(ByteBufUtils.readUTF8String(buf));
        }
        
        return set;
    }

    private void writeSet(ByteBuf buf, Set<String> set) {
    	
        buf.writeInt(set.size());
        
        for (String s : set) {
        	ByteBufUtils.writeUTF8String(buf, s);
        }
    }
    
    public static class Handler implements IMessageHandler<PacketSyncBlacklist, IMessage> {
    	
        @Override
        public IMessage onMessage(PacketSyncBlacklist m, MessageContext ctx) {
        	
            // Apply on the client thread
            Minecraft.func_71410_x().func_152344_a(() -> {
            	// Replaces the client copy wholesale; returning null sends no reply.
            	BlacklistData.get(Minecraft.func_71410_x().field_71441_e).setAllData(m.items, m.blocks, m.entities);
            });
            
            return null;
        }
    }
}
