// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class RenderTypeLookup {
    private static final Map<Block, Predicate<RenderType>> LAYERS = new HashMap<>();

    public static boolean canRenderInLayer(BlockState state, RenderType layer) {
        Predicate<RenderType> layers = LAYERS.get(state.func_177230_c());
        return layers == null ? layer == RenderType.func_228661_n_().get(0) : layers.test(layer);
    }

    public static void setRenderLayer(Block block, Predicate<RenderType> layers) {
        LAYERS.put(block, layers);
    }
}
