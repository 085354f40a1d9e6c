// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

public interface IBakedModel {
    /**
     * Only the Forge four-argument getQuads exists here, and it is abstract; Forge gives it a
     * default and keeps the vanilla three-argument form.
     */
    List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData data);

    boolean func_177555_b();

    boolean func_177556_c();

    boolean func_230044_c_();

    boolean func_188618_c();

    TextureAtlasSprite func_177554_e();

    ItemOverrideList func_188617_f();

    ItemCameraTransforms func_177552_f();

    default IModelData getModelData(IBlockDisplayReader world, BlockPos pos, BlockState state, IModelData tileData) {
        return tileData;
    }

    default TextureAtlasSprite getParticleTexture(IModelData data) {
        return func_177554_e();
    }
}
