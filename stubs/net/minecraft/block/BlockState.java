// Stand-in for Minecraft 1.16.5.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/**
 * Holds only its block, with no property values.
 */
public class BlockState {
    private final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }

    /**
     * Any block made with material field_151579_a counts as air here, whereas Minecraft decides
     * this for each block rather than by its material.
     */
    public boolean func_196958_f() {
        return block.properties.material == Material.field_151579_a;
    }

    public BlockRenderType func_185901_i() {
        return block.properties.renderType;
    }

    public boolean hasTileEntity() {
        return block.properties.tileEntity;
    }

    public VoxelShape func_196954_c(IBlockReader world, BlockPos pos) {
        return block.getShape(world, pos);
    }

    public SoundType func_215695_r() {
        return block.properties.sound;
    }

    /**
     * World and position are ignored; the answer is just the block's normalCube flag, and it is
     * false for air-material blocks.
     */
    public boolean func_200015_d(IBlockReader world, BlockPos pos) {
        return block.properties.normalCube && !func_196958_f();
    }
}
