// Stand-in for the host class NBTTagString.
package net.minecraft.nbt;

import java.io.Serializable;

public class NBTTagString implements Serializable {

    final String data;

    public NBTTagString(String data) {
        this.data = data;
    }
}
