// Stand-in for the host class Entity.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {

    public World field_70170_p;
    public int field_71093_bK;
    private double x, y, z;

    public Entity(World world) {
        field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /**
     * Untranslated registry key or null; Minecraft translates it, defaulting to generic.
     */
    public String func_70005_c_() {
        return EntityList.func_75621_b(this);
    }
}
