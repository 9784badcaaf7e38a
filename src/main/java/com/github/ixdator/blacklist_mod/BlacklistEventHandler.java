/*
 * Enforces the bans on the player tick and on a player's attacks and interactions with entities.
 * onPlayerTick runs only in the START phase and only when the world's field_72995_K flag is false.
 * It empties each inventory slot holding a banned stack and tells the player. It then calls
 * checkCollision, which kills the player if a banned block touches their slightly enlarged
 * bounding box, except at the spawn point and the block under it. The two entity handlers cancel
 * the event and send a message when the target is banned. Every handler fetches BlacklistData from
 * the player's world on each call.
 */
package com.github.ixdator.blacklist_mod;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class BlacklistEventHandler {
	
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
    	
        // Tick events fire in both a START and an END phase, so without the phase check the
        // inventory and collision work would run twice per tick.
        if (event.phase != TickEvent.Phase.START || event.player.field_70170_p.field_72995_K) {
        	return;
        }
        
        EntityPlayer player = event.player;
        BlacklistData data = BlacklistData.get(player.field_70170_p);

        // Setting slot i to null does not shift other slots, so a plain index loop visits each
        // slot once.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
        	
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            
            if (stack == null || !data.isItemBanned(stack.func_77973_b(), stack.func_77960_j())) {
            	continue;
            }
            
            String itemName = stack.func_82833_r();
            player.field_71071_by.func_70299_a(i, null);
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + itemName + " was cleared from your inventory"));
        }
        
        // Runs after the inventory pass, so banned items are already gone even if the player dies
        // here.
        checkCollision(player, data);
    }

    private void checkCollision(EntityPlayer player, BlacklistData data) {
    	
        // Grows the box by 0.01 on each side so blocks the player stands on or leans against are
        // scanned; feet at y=64.0 give minY = floor(63.99) = 63, the block underfoot.
        AxisAlignedBB playerBox = player.func_174813_aQ().func_72314_b(0.01, 0.01, 0.01);
        int minX = MathHelper.func_76128_c(playerBox.field_72340_a);
        int maxX = MathHelper.func_76128_c(playerBox.field_72336_d);
        int minY = MathHelper.func_76128_c(playerBox.field_72338_b);
        int maxY = MathHelper.func_76128_c(playerBox.field_72337_e);
        int minZ = MathHelper.func_76128_c(playerBox.field_72339_c);
        int maxZ = MathHelper.func_76128_c(playerBox.field_72334_f);

        for (int x = minX; x <= maxX; ++x) {
        	for (int y = minY; y <= maxY; ++y) {
        		for (int z = minZ; z <= maxZ; ++z) {
        			
        			BlockPos pos = new BlockPos(x, y, z);
        			// Recomputed for each position although it depends only on the player; when
        			// there is no bed location the world's func_175694_M position is used.
        			BlockPos spawn = player.getBedLocation(player.field_71093_bK);
        			
        			if (spawn == null) {
        				spawn = player.field_70170_p.func_175694_M();
        			}

        			// The spawn point and the block beneath it are exempt
        			if (!pos.equals(spawn) && !pos.equals(spawn.func_177977_b()) && !player.field_70170_p.func_175623_d(pos)) {
        				
        				IBlockState state = player.field_70170_p.func_180495_p(pos);
        				Block block = state.func_177230_c();
        				// Meta comes from the block state so ":meta" entries can match.
        				int meta = block.func_176201_c(state);

        				if (data.isBlockBanned(block, meta)) {
        					
        					// A null box falls back to the full unit cube at (x, y, z), so a
        					// banned block with no collision box still counts as touched inside
        					// that cube.
        					AxisAlignedBB blockBox = block.func_180640_a(player.field_70170_p, pos, state);
        					boolean isTouching;
        					
        					if (blockBox != null) {
        						isTouching = playerBox.func_72326_a(blockBox);
        					} else {
        						AxisAlignedBB genericBox = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
        						isTouching = playerBox.func_72326_a(genericBox);
        					}

        					if (isTouching) {
        						// Returning after the first kill stops further damage and further
        						// messages in the same tick.
        						player.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
        						player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "You touched " + block.func_149732_F() + " and died"));
        						return;
        					}
        				}
        			}
        		}
        	}
        }
    }

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
    	
        // Same world flag check as onPlayerTick; when the flag is set the event is left untouched.
        if (event.entityPlayer.field_70170_p.field_72995_K) {
        	return;
        }

        BlacklistData data = BlacklistData.get(event.entityPlayer.field_70170_p);

        if (data.isEntityBanned(event.target)) {
        	
            // Cancelling the event blocks the attack; the message uses the target's func_70005_c_
            // text.
            event.setCanceled(true);
            event.entityPlayer.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "You cannot deal damage to " + event.target.func_70005_c_() + "."));
        }
    }

    @SubscribeEvent
    public void onEntityInteract(EntityInteractEvent event) {
    	
        if (event.entityPlayer.field_70170_p.field_72995_K) {
        	return;
        }

        BlacklistData data = BlacklistData.get(event.entityPlayer.field_70170_p);

        if (data.isEntityBanned(event.target)) {
        	
            // Cancelling here blocks the interaction in the same way as onAttackEntity.
            event.setCanceled(true);
            event.entityPlayer.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_PURPLE + "You cannot interact with " + event.target.func_70005_c_() + "."));
        }
    }
}
