// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer.model;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.IModelData;

/** A plain cube: one quad per face with the one sprite, none unsided. */
public class SimpleBakedModel implements IBakedModel {
    private final TextureAtlasSprite sprite;

    public SimpleBakedModel(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData data) {
        return side == null ? Collections.emptyList() : Collections.singletonList(new BakedQuad(side, sprite));
    }

    @Override
    public boolean func_177555_b() {
        return true;
    }

    @Override
    public boolean func_177556_c() {
        return true;
    }

    @Override
    public boolean func_230044_c_() {
        return true;
    }

    @Override
    public boolean func_188618_c() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return sprite;
    }

    /**
     * Overrides and camera transforms are null here, while Minecraft's model returns the objects
     * it was built with.
     */
    @Override
    public ItemOverrideList func_188617_f() {
        return null;
    }

    @Override
    public ItemCameraTransforms func_177552_f() {
        return null;
    }
}
