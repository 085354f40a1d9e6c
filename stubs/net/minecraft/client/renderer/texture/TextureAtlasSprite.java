// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    public final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }
}
