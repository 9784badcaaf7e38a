// Stand-in for the host class GameData.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class GameData {

    public static RegistryNamespaced<ResourceLocation, Item> getItemRegistry() {
        return Item.field_150901_e;
    }

    public static RegistryNamespaced<ResourceLocation, Block> getBlockRegistry() {
        return Block.field_149771_c;
    }
}
