// Stand-in for Forge 36.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.eventbus.api.Event;

public class ChunkEvent extends Event {
    private final Chunk chunk;

    public ChunkEvent(Chunk chunk) {
        this.chunk = chunk;
    }

    public World getWorld() {
        return chunk.world;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public static class Unload extends ChunkEvent {
        public Unload(Chunk chunk) {
            super(chunk);
        }
    }
}
