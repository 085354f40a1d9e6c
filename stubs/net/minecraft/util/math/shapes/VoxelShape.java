// Stand-in for Minecraft 1.16.5.
package net.minecraft.util.math.shapes;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape();
    public static final VoxelShape PARTIAL = new VoxelShape();
    public static final VoxelShape FULL = new VoxelShape();

    public boolean func_197766_b() {
        // Only the EMPTY constant counts as empty here.
        return this == EMPTY;
    }
}
