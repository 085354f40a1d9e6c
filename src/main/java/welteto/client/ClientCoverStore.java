package welteto.client;

import welteto.Cover;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;

/**
 * Miroir cote client des facades posees, alimente par les paquets de
 * synchronisation. La map externe est concurrente et chaque chunk utilise sa
 * propre map.
 */
public final class ClientCoverStore {
    private static final Map<Long, Map<BlockPos, Cover>> CHUNKS = new ConcurrentHashMap<>();

    private ClientCoverStore() {
    }

    private static long key(int chunkX, int chunkZ) {
        return ChunkPos.func_77272_a(chunkX, chunkZ);
    }

    @Nullable
    public static Cover get(BlockPos pos) {
        // Shifting by 4 gives the chunk coordinate and keeps negatives right: x = -1 gives chunk
        // -1, x = 17 gives chunk 1.
        Map<BlockPos, Cover> chunk = CHUNKS.get(key(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
        return chunk == null ? null : chunk.get(pos);
    }

    public static void put(BlockPos pos, Cover cover) {
        // computeIfAbsent creates the chunk map atomically, so two packets for a new chunk cannot
        // each install their own map.
        CHUNKS.computeIfAbsent(key(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4), k -> new ConcurrentHashMap<>())
                .put(pos.func_185334_h(), cover);
    }

    public static void remove(BlockPos pos) {
        Map<BlockPos, Cover> chunk = CHUNKS.get(key(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
        if (chunk != null) {
            chunk.remove(pos);
        }
    }

    /**
     * Remplace la vue du chunk par celle recue dans le paquet
     * {@link welteto.net.ChunkCoversPacket}. Une map vide retire
     * simplement le chunk du cache client.
     */
    public static void setChunk(int chunkX, int chunkZ, Map<BlockPos, Cover> covers) {
        if (covers.isEmpty()) {
            CHUNKS.remove(key(chunkX, chunkZ));
            return;
        }
        // The received map is copied, so later changes to it never reach the cache.
        CHUNKS.put(key(chunkX, chunkZ), new ConcurrentHashMap<>(covers));
    }

    /**
     * Oublie les facades d'un chunk (dechargement du chunk cote client).
     */
    public static void clearChunk(int chunkX, int chunkZ) {
        CHUNKS.remove(key(chunkX, chunkZ));
    }

    public static void clear() {
        CHUNKS.clear();
    }

    /**
     * Demande de rebatir le rendu autour d'un bloc.
     */
    public static void refresh(BlockPos pos) {
        Minecraft mc = Minecraft.func_71410_x();
        // With no world or renderer loaded there is nothing to redraw, and the request is dropped.
        if (mc.field_71441_e == null || mc.field_71438_f == null) {
            return;
        }
        // One block of margin on every side, so neighbours whose faces touch the cover get redrawn
        // too.
        mc.field_71438_f.func_147585_a(pos.func_177958_n() - 1, pos.func_177956_o() - 1, pos.func_177952_p() - 1,
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    /**
     * Demande de rebatir tout le rendu d'un chunk. Utilise lorsque la map
     * complete des facades vient d'etre recue.
     */
    public static void refreshChunk(int chunkX, int chunkZ) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71438_f == null) {
            return;
        }
        // One block past each chunk edge over heights 0 to 255. For example, chunk 2 spans x 31 to
        // 48.
        mc.field_71438_f.func_147585_a((chunkX << 4) - 1, 0, (chunkZ << 4) - 1,
                (chunkX << 4) + 16, 255, (chunkZ << 4) + 16);
    }
}
