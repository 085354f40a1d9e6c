// Stand-in for Minecraft 1.16.5.
package net.minecraft.block;

public enum BlockRenderType {
    INVISIBLE, MODEL
}
