// Stand-in for Minecraft 1.16.5.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_185334_h() {
        return this;
    }

    public BlockPos func_177972_a(Direction direction) {
        return new BlockPos(x + direction.x, y + direction.y, z + direction.z);
    }

    public long func_218275_a() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public static BlockPos func_218283_e(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    @Override
    public boolean equals(Object other) {
        // Packed longs are compared, so x or z values 2^26 apart, or y values 4096 apart, are
        // equal here, while Minecraft compares coordinates.
        return other instanceof BlockPos && ((BlockPos) other).func_218275_a() == func_218275_a();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(func_218275_a());
    }
}
