// Stand-in for the host class NBTTagList.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList implements Serializable {

    private final List<NBTTagString> tags = new ArrayList<NBTTagString>();

    public int func_74745_c() {
        return tags.size();
    }

    /**
     * Bad index throws; Minecraft returns empty text.
     */
    public String func_150307_f(int index) {
        return tags.get(index).data;
    }

    public void func_74742_a(NBTTagString tag) {
        tags.add(tag);
    }
}
