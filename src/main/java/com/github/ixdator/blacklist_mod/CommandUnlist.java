/*
 * Handles /unlist, the removal counterpart of /blacklist, and uses the same argument parsing and
 * id resolution. It reads a type, an id and an optional numeric meta and resolves the id against a
 * registry. It removes the matching entry from the sender world's BlacklistData and sends the full
 * lists to all players through PacketSyncBlacklist. It then broadcasts one chat line. Tab
 * completion works the same way as in /blacklist.
 */
package com.github.ixdator.blacklist_mod;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandUnlist extends CommandBase {

    @Override
    public String func_71517_b() {
    	return "unlist";
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
    	return "/unlist <item|block|entity> <id> [metadata]";
    }
    
    @Override
    public int func_82362_a() {
    	return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
    	
        // With fewer than two arguments the usage text is thrown and nothing changes.
        if (args.length < 2) {
        	throw new WrongUsageException(func_71518_a(sender));
        }

        // The type is matched without regard to case; the id keeps the case it was typed in.
        String type = args[0].toLowerCase();
        String inputId = args[1];
        String suffix = "";

        // "5" gives suffix ":5" and "-1" gives ":-1"; a non-number throws before any data is
        // touched.
        if (args.length >= 3) {
        	
            try {
            	
                int meta = Integer.parseInt(args[2]);
                suffix = ":" + meta;
                
            } catch (NumberFormatException e) {
            	
               throw new CommandException("Metadata must be a number");
            }
        }

        BlacklistData data = BlacklistData.get(sender.func_130014_f_());
        String broadcastMsg;

        switch (type) {
        	
            case "item":
            	
                Item item = Item.func_111206_d(inputId);
                
                if (item == null) {
                	throw new CommandException("Item not found: " + inputId);
                }
                
                // The entry must match the stored string exactly: unlisting "minecraft:wool"
                // leaves "minecraft:wool:14" banned, and the reverse also holds.
                String finalEntry = Item.field_150901_e.func_177774_c(item).toString() + suffix;
                // If the entry was never banned nothing is removed, but the sync and broadcast
                // below still run.
                data.removeItemBan(finalEntry);
                broadcastMsg = EnumChatFormatting.GOLD + "Unlisted Item: " + finalEntry;
                
                break;
            case "block":
            	
                Block block = Block.func_149684_b(inputId);
                
                if (block == null) {
                	throw new CommandException("Block not found: " + inputId);
                }
                
                // Built the same way as the ban entry in /blacklist, so the same arguments remove
                // what they added.
                String finalBlock = Block.field_149771_c.func_177774_c(block).toString() + suffix;
                data.removeBlockBan(finalBlock);
                broadcastMsg = EnumChatFormatting.GOLD + "Unlisted Block: " + finalBlock;
                
                break;
            case "entity":
            	
                // Fall back to the capitalized name, as entity names are registered that way
                if (!EntityList.field_75625_b.containsKey(inputId)) {
                    // "zombie" becomes "Zombie" when only the capitalised name is registered; the
                    // metadata suffix plays no part for entities.
                    String cap = inputId.substring(0, 1).toUpperCase() + inputId.substring(1);
                    
                    if (EntityList.field_75625_b.containsKey(cap)) {
                    	inputId = cap;
                    } else {
                    	throw new CommandException("Entity not found: " + inputId);
                    }
                }
                
                data.removeEntityBan(inputId);
                broadcastMsg = EnumChatFormatting.GOLD + "Unlisted Entity: " + inputId;
                
                break;
            default:
            	throw new CommandException("Unknown item, block, or entity.");
        }

        // Reached only after a valid type and a successful lookup, so errors send nothing; clients
        // receive the complete sets.
        IDBanMod.NETWORK.sendToAll(new PacketSyncBlacklist(data));
        MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(broadcastMsg));
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
    	
        // The first argument completes to the type words; the second completes from the chosen
        // registry's keys.
        if (args.length == 1) {
        	return func_71530_a(args, new String[]{"item", "block", "entity"});
        }
        
        if (args.length == 2) {
        	
            String type = args[0].toLowerCase();
            
            switch (type) {
            	
                case "item": return func_175762_a(args, Item.field_150901_e.func_148742_b());
                case "block": return func_175762_a(args, Block.field_149771_c.func_148742_b());
                case "entity": return func_175762_a(args, EntityList.field_75625_b.keySet());
                default: return null;
            }
        }
        
        return null;
    }
}
