// Stand-in for Minecraft 1.16.5.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock {
    /**
     * Each block has exactly one state here, whereas a Minecraft block can have one state for each
     * combination of its property values.
     */
    private final BlockState defaultState = new BlockState(this);
    public Item item;

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    public VoxelShape getShape(IBlockReader world, BlockPos pos) {
        return properties.shape;
    }

    public static int func_196246_j(BlockState state) {
        return ForgeRegistries.BLOCKS.getID(state.func_177230_c());
    }

    public static BlockState func_196257_b(int id) {
        return ForgeRegistries.BLOCKS.getValue(id).func_176223_P();
    }

    public static boolean func_208062_a(VoxelShape shape) {
        // Only the shared FULL instance counts; no geometry is compared, so any other shape fails.
        return shape == VoxelShape.FULL;
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // The stack is only appended to the world's drops list for tests to read; no item entity
        // appears in the world.
        world.drops.add(stack);
    }
}
