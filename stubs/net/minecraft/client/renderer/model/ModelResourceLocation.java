// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation id, String variant) {
        super(id.func_110624_b(), id.func_110623_a());
        // The variant is kept as given, while Minecraft lowercases it.
        this.variant = variant;
    }

    public String func_177518_c() {
        return variant;
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
