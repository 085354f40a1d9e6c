// Stand-in for Forge 36.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.chunk.Chunk;

public class PacketDistributor<T> {
    public static final PacketDistributor<Chunk> TRACKING_CHUNK = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        // Ignores the input, so every target is alike.
        return new PacketTarget();
    }

    public static class PacketTarget {
    }
}
