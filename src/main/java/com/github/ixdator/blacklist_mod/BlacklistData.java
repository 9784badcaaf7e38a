/*
 * Keeps three string sets of banned item, block and entity ids for a world and saves them as named
 * string lists in an NBT compound. get looks the instance up under DATA_NAME in the world's
 * storage and registers a new one when none is found, so later calls on that storage get the same
 * object. The add and remove methods change one set and then call func_76185_a. The is...Banned
 * checks accept either a bare registry name or that name with a ":meta" suffix. setAllData
 * replaces all three sets at once and does not call func_76185_a.
 */
package com.github.ixdator.blacklist_mod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;
import net.minecraftforge.fml.common.registry.GameData;

public class BlacklistData extends WorldSavedData {

    /**
     * Used both to look the data up and to register it in get, so a different value would not find
     * data stored under this one.
     */
    private static final String DATA_NAME = "IDBan_Data";
    
    /**
     * Entries take the form the commands build: the registry name, optionally followed by ":meta";
     * as a HashSet, adding an existing entry changes nothing.
     */
    private final Set<String> bannedItems = new HashSet<String>();
    private final Set<String> bannedBlocks = new HashSet<String>();
    private final Set<String> bannedEntities = new HashSet<String>();

    /**
     * Takes the key from the caller; get itself only uses the no-argument constructor, which
     * always passes DATA_NAME.
     */
    public BlacklistData(String name) {
        super(name);
    }

    public BlacklistData() {
        super(DATA_NAME);
    }

    /**
     * Creates and registers the instance only when the lookup returns null, so later calls on the
     * same world storage return the registered object.
     */
    public static BlacklistData get(World world) {
        BlacklistData instance = (BlacklistData) world.func_175693_T().func_75742_a(BlacklistData.class, DATA_NAME);
        if (instance == null) {
            instance = new BlacklistData();
            world.func_175693_T().func_75745_a(DATA_NAME, instance);
        }
        return instance;
    }

    /**
     * Adding an id that is already present leaves the set as it was, but func_76185_a is still
     * called.
     */
    public void addItemBan(String id) {
    	bannedItems.add(id); 
    	func_76185_a();
    }
    
    public void addBlockBan(String id) { 
    	bannedBlocks.add(id); 
    	func_76185_a(); 
    }
    
    public void addEntityBan(String id) { 
    	bannedEntities.add(id); 
    	func_76185_a(); 
    }
    
    /**
     * Removing an id that is absent is a no-op on the set; the match is exact, so removing
     * "minecraft:wool" leaves "minecraft:wool:14" in place.
     */
    public void removeItemBan(String id) { 
    	bannedItems.remove(id); 
    	func_76185_a(); 
    }
    
    public void removeBlockBan(String id) { 
    	bannedBlocks.remove(id); 
    	func_76185_a(); 
    }
    
    public void removeEntityBan(String id) { 
    	bannedEntities.remove(id); 
    	func_76185_a(); 
    }

    /**
     * Null items are never banned; for wool with meta 14, either "minecraft:wool" (every meta) or
     * "minecraft:wool:14" (that meta alone) produces true.
     */
    public boolean isItemBanned(Item item, int meta) {
        if (item == null) return false;
        String name = GameData.getItemRegistry().getNameForObject(item).toString();
        return bannedItems.contains(name) || bannedItems.contains(name + ":" + meta);
    }

    public boolean isBlockBanned(Block block, int meta) {
        if (block == null) return false;
        String name = GameData.getBlockRegistry().getNameForObject(block).toString();
        return bannedBlocks.contains(name) || bannedBlocks.contains(name + ":" + meta);
    }

    /**
     * Entities match by name only, with no meta form; an entity whose name lookup returns null is
     * never banned.
     */
    public boolean isEntityBanned(Entity entity) {
        String name = EntityList.func_75621_b(entity);
        return name != null && bannedEntities.contains(name);
    }

    /**
     * Returns a copy, so callers such as the sync packet cannot change the stored set.
     */
    public Set<String> getBannedItems() { 
    	return new HashSet<String>(bannedItems); 
    }
    
    public Set<String> getBannedBlocks() { 
    	return new HashSet<String>(bannedBlocks); 
    }
    
    public Set<String> getBannedEntities() { 
    	return new HashSet<String>(bannedEntities); 
    }

    /**
     * Each set is cleared before it is filled, so entries missing from the new sets are dropped;
     * all three arguments must be non-null.
     */
    public void setAllData(Set<String> items, Set<String> blocks, Set<String> entities) {
        bannedItems.clear(); 
        bannedItems.addAll(items);
        bannedBlocks.clear(); 
        bannedBlocks.addAll(blocks);
        bannedEntities.clear(); 
        bannedEntities.addAll(entities);
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        readList(nbt, "BannedItems", bannedItems);
        readList(nbt, "BannedBlocks", bannedBlocks);
        readList(nbt, "BannedEntities", bannedEntities);
    }

    @Override
    public void func_76187_b(NBTTagCompound nbt) {
        writeList(nbt, "BannedItems", bannedItems);
        writeList(nbt, "BannedBlocks", bannedBlocks);
        writeList(nbt, "BannedEntities", bannedEntities);
    }

    /**
     * Clearing first stops repeated loads from merging old and new entries.
     */
    private void readList(NBTTagCompound nbt, String key, Set<String> set) {
        set.clear();
        // 8 is the NBT string tag type
        NBTTagList list = nbt.func_150295_c(key, 8);
        for (int i = 0; i < list.func_74745_c(); i++) {
            set.add(list.func_150307_f(i));
        }
    }

    /**
     * HashSet iteration order decides the saved order, which readList does not depend on.
     */
    private void writeList(NBTTagCompound nbt, String key, Set<String> set) {
        NBTTagList list = new NBTTagList();
        for (String s : set) {
            list.func_74742_a(new NBTTagString(s));
        }
        nbt.func_74782_a(key, list);
    }
}
