/*
 * Gives each attached chunk one ChunkCovers, handed out through a single LazyOptional so every
 * capability query returns the same instance, and saves or loads that instance as the capability's
 * NBT.
 */
package welteto.cap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class ChunkCoversProvider implements ICapabilitySerializable<CompoundNBT> {
    private final ChunkCovers covers = new ChunkCovers();
    private final LazyOptional<ChunkCovers> optional = LazyOptional.of(() -> covers);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Before injection the capability handle is null, so no query can match.
        if (CoverCapability.CHUNK_COVERS == null) {
            return LazyOptional.empty();
        }
        return CoverCapability.CHUNK_COVERS.orEmpty(cap, optional);
    }

    @Override
    public CompoundNBT serializeNBT() {
        return covers.save();
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // load clears first, so this replaces the content rather than merging into it.
        covers.load(nbt);
    }
}
