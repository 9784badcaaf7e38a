// Stand-in for the host class Block.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Block {

    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<ResourceLocation, Block>();

    private final String name;
    private final boolean passable;

    public Block(String name, boolean passable) {
        this.name = name;
        this.passable = passable;
    }

    public static Block func_149684_b(String id) {
        return field_149771_c.func_82594_a(new ResourceLocation(id));
    }

    public int func_176201_c(IBlockState state) {
        return state.meta;
    }

    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        return passable ? null : new AxisAlignedBB(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1);
    }

    /**
     * Returns the constructor's name unchanged; Minecraft translates the block's unlocalized name.
     */
    public String func_149732_F() {
        return name;
    }
}
