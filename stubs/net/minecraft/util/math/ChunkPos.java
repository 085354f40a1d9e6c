// Stand-in for Minecraft 1.16.5.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    public static long func_77272_a(int x, int z) {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }
}
