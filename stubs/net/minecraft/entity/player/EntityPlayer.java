// Stand-in for the host class EntityPlayer.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    private final String name;
    private final Map<Integer, BlockPos> beds = new HashMap<Integer, BlockPos>();
    private float health = 20;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public BlockPos getBedLocation(int dimension) {
        return beds.get(dimension);
    }

    public void setSpawnChunk(BlockPos pos, boolean forced, int dimension) {
        beds.put(dimension, pos);
    }

    /**
     * Subtracts every hit with no clamp, so health can drop below zero; Minecraft clamps health
     * between zero and the maximum.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        health -= amount;
        return true;
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = health;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public void func_145747_a(ChatComponentText chat) {
        System.out.println("[" + name + "] " + chat.func_150260_c());
    }
}
