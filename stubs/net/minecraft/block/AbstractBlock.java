// Stand-in for Minecraft 1.16.5.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    public final Properties properties;

    protected AbstractBlock(Properties properties) {
        this.properties = properties;
    }

    /**
     * Shape, render type and the tile-entity flag are plain public fields here that tests set
     * directly; Minecraft's block properties hold none of them, and blocks report these through
     * their own methods.
     */
    public static class Properties {
        public Material material;
        public SoundType sound = SoundType.field_185851_d;
        public BlockRenderType renderType = BlockRenderType.MODEL;
        public boolean tileEntity;
        public VoxelShape shape = VoxelShape.FULL;
        public boolean normalCube = true;

        public static Properties func_200945_a(Material material) {
            Properties properties = new Properties();
            properties.material = material;
            return properties;
        }
    }
}
