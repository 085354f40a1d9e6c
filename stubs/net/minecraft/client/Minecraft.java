// Stand-in for Minecraft 1.16.5.
package net.minecraft.client;

import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    /**
     * Built when the class loads, so the singleton exists without any game start-up.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * The world is a field that callers assign directly; nothing here ever loads it or clears it.
     */
    public ClientWorld field_71441_e;
    public WorldRenderer field_71438_f = new WorldRenderer();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final BlockColors blockColors = new BlockColors();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRenderer;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }
}
