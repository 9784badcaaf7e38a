// Stand-in for the host class NBTTagCompound.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound implements Serializable {

    private final Map<String, NBTTagList> tags = new HashMap<String, NBTTagList>();

    public NBTTagList func_150295_c(String key, int type) {
        // Checks only type 8, unlike Minecraft's element-type check.
        return tags.containsKey(key) && type == 8 ? tags.get(key) : new NBTTagList();
    }

    public void func_74782_a(String key, NBTTagList tag) {
        tags.put(key, tag);
    }
}
