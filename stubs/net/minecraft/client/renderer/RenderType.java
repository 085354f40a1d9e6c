// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer;

import java.util.Arrays;
import java.util.List;

/** solid, cutout_mipped, cutout and translucent, in that order. */
public class RenderType {
    private static final List<RenderType> LAYERS = Arrays.asList(new RenderType(), new RenderType(), new RenderType(), new RenderType());

    public static List<RenderType> func_228661_n_() {
        return LAYERS;
    }
}
