/*
 * Applies the two sync packets to ClientCoverStore, then asks for a render rebuild: around one
 * block for an update, and over the whole chunk for a chunk packet.
 */
package welteto.client;

import welteto.Cover;
import welteto.net.ChunkCoversPacket;
import welteto.net.UpdateCoverPacket;

public final class ClientPacketHandler {
    private ClientPacketHandler() {
    }

    public static void handle(UpdateCoverPacket packet) {
        Cover cover = packet.getCover();
        // A null cover is how CoverManager signals a removal.
        if (cover == null) {
            ClientCoverStore.remove(packet.getPos());
        } else {
            ClientCoverStore.put(packet.getPos(), cover);
        }
        ClientCoverStore.refresh(packet.getPos());
    }

    public static void handle(ChunkCoversPacket packet) {
        ClientCoverStore.setChunk(packet.getChunkX(), packet.getChunkZ(), packet.getCovers());
        ClientCoverStore.refreshChunk(packet.getChunkX(), packet.getChunkZ());
    }
}
