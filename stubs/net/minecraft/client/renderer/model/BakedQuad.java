// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class BakedQuad {
    public final Direction face;
    public final TextureAtlasSprite sprite;

    public BakedQuad(Direction face, TextureAtlasSprite sprite) {
        this.face = face;
        this.sprite = sprite;
    }
}
