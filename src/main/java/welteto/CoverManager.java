/*
 * Keeps covers by block position in the ChunkCovers capability of the chunk holding that position.
 * Each public method returns null or does nothing when that capability is not injected or not
 * exposed. Stores and actual removals flag the chunk and send an UpdateCoverPacket to tracking
 * players, with a null cover meaning removal. get also drops a cover whose block is no longer a
 * PipeBlock.
 */
package welteto;

import welteto.cap.ChunkCovers;
import welteto.cap.CoverCapability;
import welteto.net.Network;
import welteto.net.UpdateCoverPacket;

import de.maxhenkel.pipez.blocks.PipeBlock;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Point d'entree du stockage des facades, tenu a cote des tuyaux de PipeZ dans
 * une capability de chunk.
 */
public final class CoverManager {
    private CoverManager() {
    }

    @Nullable
    private static ChunkCovers capability(World world, BlockPos pos) {
        // CHUNK_COVERS stays null until Forge injects it through @CapabilityInject.
        if (CoverCapability.CHUNK_COVERS == null) {
            return null;
        }
        Chunk chunk = world.func_175726_f(pos);
        return chunk.getCapability(CoverCapability.CHUNK_COVERS).orElse(null);
    }

    @Nullable
    public static Cover get(World world, BlockPos pos) {
        ChunkCovers covers = capability(world, pos);
        if (covers == null) {
            return null;
        }
        Cover cover = covers.get(pos);
        if (cover == null) {
            return null;
        }
        // Garde-fou : une facade dont le bloc n'est plus un tuyau est retiree.
        if (!(world.func_180495_p(pos).func_177230_c() instanceof PipeBlock)) {
            // A read on the server can therefore mark the chunk and broadcast a removal packet.
            remove(world, pos);
            return null;
        }
        return cover;
    }

    /**
     * cover must not be null: ChunkCovers keeps a ConcurrentHashMap, which rejects null values.
     * Use remove to clear a position.
     */
    public static void set(World world, BlockPos pos, Cover cover) {
        ChunkCovers covers = capability(world, pos);
        if (covers == null) {
            return;
        }
        covers.put(pos, cover);
        markDirty(world, pos);
        sync(world, pos, cover);
    }

    @Nullable
    public static Cover remove(World world, BlockPos pos) {
        ChunkCovers covers = capability(world, pos);
        if (covers == null) {
            return null;
        }
        Cover previous = covers.remove(pos);
        // Removing a position that has no cover marks nothing and sends no packet.
        if (previous != null) {
            markDirty(world, pos);
            sync(world, pos, null);
        }
        return previous;
    }

    private static void markDirty(World world, BlockPos pos) {
        world.func_175726_f(pos).func_177427_f(true);
    }

    private static void sync(World world, BlockPos pos, @Nullable Cover cover) {
        // Nothing is sent when there is no channel, or on the client-side world, which is the same
        // check Covers uses to pick its client cache.
        if (world.func_201670_d() || Network.CHANNEL == null) {
            return;
        }
        Chunk chunk = world.func_175726_f(pos);
        Network.CHANNEL.send(PacketDistributor.TRACKING_CHUNK.with(() -> chunk), new UpdateCoverPacket(pos, cover));
    }
}
