// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;

public class BlockRendererDispatcher {
    /** The model registry that the model bake handed out. */
    public Map<ResourceLocation, IBakedModel> models = new HashMap<>();

    /**
     * Looks up models by registry name with an empty variant, so all states of a block share one
     * model and an unknown block gives null, whereas Minecraft falls back to its missing model.
     */
    public IBakedModel func_184389_a(BlockState state) {
        return models.get(new ModelResourceLocation(state.func_177230_c().getRegistryName(), ""));
    }
}
