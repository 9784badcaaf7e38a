// Stand-in for the host class World.
package net.minecraft.world;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.storage.MapStorage;

public class World {

    public final boolean field_72995_K;
    private final MapStorage storage;
    private final BlockPos spawn;
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();

    public World(boolean remote, File folder, BlockPos spawn) {
        field_72995_K = remote;
        storage = new MapStorage(folder);
        this.spawn = spawn;
    }

    public MapStorage func_175693_T() {
        return storage;
    }

    public BlockPos func_175694_M() {
        return spawn;
    }

    public boolean func_175623_d(BlockPos pos) {
        return !blocks.containsKey(pos);
    }

    /**
     * Unset positions give null here; Minecraft returns the air block state.
     */
    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.get(pos);
    }

    public void func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
    }
}
