/*
 * Sends all covers of one chunk to the client. encode writes the chunk coordinates, an entry
 * count, then each position followed by its cover through the codec shared with UpdateCoverPacket,
 * and decode reads these back in the same order. handle hands the decoded packet to
 * ClientPacketHandler on the context's work queue, and only when running on the client.
 */
package welteto.net;

import welteto.Cover;
import welteto.client.ClientPacketHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class ChunkCoversPacket {
    private final int chunkX;
    private final int chunkZ;
    /**
     * Kept as the caller's map, so entries added to it before encode runs are still sent.
     */
    private final Map<BlockPos, Cover> covers;

    public ChunkCoversPacket(int chunkX, int chunkZ, Map<BlockPos, Cover> covers) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.covers = covers;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }

    public Map<BlockPos, Cover> getCovers() {
        return covers;
    }

    public static void encode(ChunkCoversPacket packet, PacketBuffer buffer) {
        buffer.writeInt(packet.chunkX);
        buffer.writeInt(packet.chunkZ);
        // The count comes before the entries so that decode knows how many position and cover
        // pairs follow.
        buffer.func_150787_b(packet.covers.size());
        for (Map.Entry<BlockPos, Cover> entry : packet.covers.entrySet()) {
            buffer.func_179255_a(entry.getKey());
            UpdateCoverPacket.CoverCodec.write(buffer, entry.getValue());
        }
    }

    public static ChunkCoversPacket decode(PacketBuffer buffer) {
        int chunkX = buffer.readInt();
        int chunkZ = buffer.readInt();
        int size = buffer.func_150792_a();
        Map<BlockPos, Cover> covers = new HashMap<>();
        for (int i = 0; i < size; i++) {
            BlockPos pos = buffer.func_179259_c();
            Cover cover = UpdateCoverPacket.CoverCodec.read(buffer);
            // A NONE tag decodes to null and the entry is dropped, so the map can end up smaller
            // than size.
            if (cover != null) {
                covers.put(pos, cover);
            }
        }
        return new ChunkCoversPacket(chunkX, chunkZ, covers);
    }

    public static void handle(ChunkCoversPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        // The packet is marked handled right away, while the queued client work runs later.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handle(packet)));
        ctx.setPacketHandled(true);
    }
}
