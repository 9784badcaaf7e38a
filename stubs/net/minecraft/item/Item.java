// Stand-in for the host class Item.
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class Item {

    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();

    final String displayName;

    public Item(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Names only; Minecraft also accepts numeric item IDs.
     */
    public static Item func_111206_d(String id) {
        return field_150901_e.func_82594_a(new ResourceLocation(id));
    }
}
