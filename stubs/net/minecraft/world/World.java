// Stand-in for Minecraft 1.16.5.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.chunk.Chunk;

public abstract class World implements IBlockDisplayReader {
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final boolean remote;

    protected World(boolean remote) {
        this.remote = remote;
    }

    public boolean func_201670_d() {
        return remote;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public void setBlockState(BlockPos pos, BlockState state) {
        // The state is stored with no neighbour updates or client sync, unlike Minecraft's
        // setBlockState.
        states.put(pos, state);
    }

    public Chunk func_212866_a_(int x, int z) {
        return chunks.computeIfAbsent(ChunkPos.func_77272_a(x, z), key -> new Chunk(this, new ChunkPos(x, z)));
    }

    public Chunk func_175726_f(BlockPos pos) {
        return func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // The sound is only recorded, while Minecraft plays it to nearby players.
        sounds.add(sound);
    }
}
