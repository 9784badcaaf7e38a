// Stand-in for the host class WorldSavedData.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {

    private boolean dirty;

    /**
     * Drops the name, which Minecraft stores in a field.
     */
    public WorldSavedData(String name) {
    }

    public void func_76185_a() {
        dirty = true;
    }

    public void func_76186_a(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean func_76188_b() {
        return dirty;
    }

    public abstract void func_76184_a(NBTTagCompound nbt);

    public abstract void func_76187_b(NBTTagCompound nbt);
}
