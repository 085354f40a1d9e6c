/*
 * Sends one position and its cover, or null for none, to the client, and handle passes it to
 * ClientPacketHandler on the client only. CoverCodec, which ChunkCoversPacket also uses, writes a
 * one-byte tag and, for a block state, a numeric state id, so read must consume bytes in exactly
 * the order write produces them.
 */
package welteto.net;

import welteto.Cover;
import welteto.client.ClientPacketHandler;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateCoverPacket {
    private final BlockPos pos;
    /**
     * Null means the position has no cover and is sent as the NONE tag.
     */
    @Nullable
    private final Cover cover;

    public UpdateCoverPacket(BlockPos pos, @Nullable Cover cover) {
        this.pos = pos;
        this.cover = cover;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Nullable
    public Cover getCover() {
        return cover;
    }

    public static void encode(UpdateCoverPacket packet, PacketBuffer buffer) {
        buffer.func_179255_a(packet.pos);
        CoverCodec.write(buffer, packet.cover);
    }

    public static UpdateCoverPacket decode(PacketBuffer buffer) {
        BlockPos pos = buffer.func_179259_c();
        return new UpdateCoverPacket(pos, CoverCodec.read(buffer));
    }

    public static void handle(UpdateCoverPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandler.handle(packet)));
        ctx.setPacketHandled(true);
    }

    static final class CoverCodec {
        private static final byte NONE = 0;
        private static final byte FRAME = 1;
        private static final byte STATE = 2;

        static void write(PacketBuffer buffer, @Nullable Cover cover) {
            if (cover == null) {
                buffer.writeByte(NONE);
            } else if (cover.isEmptyFrame()) {
                buffer.writeByte(FRAME);
            } else {
                buffer.writeByte(STATE);
                buffer.func_150787_b(Block.func_196246_j(cover.getState()));
            }
        }

        @Nullable
        static Cover read(PacketBuffer buffer) {
            byte type = buffer.readByte();
            if (type == NONE) {
                return null;
            }
            if (type == FRAME) {
                return Cover.EMPTY_FRAME;
            }
            // Any tag other than NONE or FRAME is taken as STATE and is followed by the state id.
            BlockState state = Block.func_196257_b(buffer.func_150792_a());
            // When this check holds for the decoded state, the shared EMPTY_FRAME is returned
            // instead of a new Cover, so such a state never gets wrapped.
            if (state.func_196958_f()) {
                return Cover.EMPTY_FRAME;
            }
            return new Cover(state);
        }
    }
}
