/*
 * Accepts a block state as a cover only when it passes every check in turn: not matched by
 * func_196958_f, not a PipeBlock, rendered as MODEL, without a tile entity, and with a shape that
 * is neither func_197766_b nor rejected by Block.func_208062_a.
 */
package welteto;

import de.maxhenkel.pipez.blocks.PipeBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public final class CoverValidator {
    private CoverValidator() {
    }

    public static boolean isValidCoverBlock(BlockState state, IBlockReader world, BlockPos pos) {
        if (state.func_196958_f() || state.func_177230_c() instanceof PipeBlock) {
            return false;
        }
        if (state.func_185901_i() != BlockRenderType.MODEL) {
            return false;
        }
        // Les blocs a tile-entity ne sont pas acceptes.
        if (state.hasTileEntity()) {
            return false;
        }
        // Any exception while the shape is computed or tested counts as a rejection instead of
        // reaching the caller.
        try {
            VoxelShape shape = state.func_196954_c(world, pos);
            if (shape.func_197766_b() || !Block.func_208062_a(shape)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
