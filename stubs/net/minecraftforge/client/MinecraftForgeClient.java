// Stand-in for Forge 36.
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public class MinecraftForgeClient {
    private static RenderType renderLayer;

    public static RenderType getRenderLayer() {
        return renderLayer;
    }

    /** Set by the renderer around each layer's pass; null outside one. */
    public static void setRenderLayer(RenderType layer) {
        renderLayer = layer;
    }
}
