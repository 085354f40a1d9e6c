/*
 * Builds the mod's only channel and registers both cover packets on it. CHANNEL stays null until
 * init runs.
 */
package welteto.net;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public final class Network {
    private static final String VERSION = "1";
    public static SimpleChannel CHANNEL;

    private Network() {
    }

    public static void init() {
        CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("welteto", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals);
        // Ids follow registration order, so UpdateCoverPacket is 0 and ChunkCoversPacket is 1, and
        // both sides must register in the same order.
        int id = 0;
        CHANNEL.registerMessage(id++, UpdateCoverPacket.class, UpdateCoverPacket::encode, UpdateCoverPacket::decode, UpdateCoverPacket::handle);
        CHANNEL.registerMessage(id++, ChunkCoversPacket.class, ChunkCoversPacket::encode, ChunkCoversPacket::decode, ChunkCoversPacket::handle);
    }
}
