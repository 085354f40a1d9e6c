// Stand-in for Minecraft 1.16.5.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    private final ByteBuf buffer;

    public PacketBuffer(ByteBuf buffer) {
        this.buffer = buffer;
    }

    public void writeInt(int value) {
        buffer.writeInt(value);
    }

    public int readInt() {
        return buffer.readInt();
    }

    public void writeByte(int value) {
        buffer.writeByte(value);
    }

    public byte readByte() {
        return buffer.readByte();
    }

    public void func_150787_b(int value) {
        while ((value & ~0x7F) != 0) {
            buffer.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buffer.writeByte(value);
    }

    public int func_150792_a() {
        int value = 0;
        int shift = 0;
        byte part;
        do {
            part = buffer.readByte();
            value |= (part & 0x7F) << shift;
            // There is no length limit here, while Minecraft throws on a VarInt longer than five
            // bytes.
            shift += 7;
        } while ((part & 0x80) != 0);
        return value;
    }

    public void func_179255_a(BlockPos pos) {
        buffer.writeLong(pos.func_218275_a());
    }

    public BlockPos func_179259_c() {
        return BlockPos.func_218283_e(buffer.readLong());
    }
}
