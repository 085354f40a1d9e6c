// Stand-in for Forge 36.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/** Every send loops back to the one local client: encoded, decoded from the bytes, then handled. */
public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> loopbacks = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder,
            Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        loopbacks.put(type, message -> {
            PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            encoder.accept(type.cast(message), buffer);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buffer), () -> context);
        });
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored, where Forge sends only to the players it selects.
        loopbacks.get(message.getClass()).accept(message);
    }
}
