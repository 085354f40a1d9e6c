/*
 * Holds the ChunkCovers capability handle, which Forge fills in through @CapabilityInject and
 * which stays null until then. register must run to declare ChunkCovers, with storage delegating
 * to its save and load and with ChunkCovers::new as the factory.
 */
package welteto.cap;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public final class CoverCapability {
    @CapabilityInject(ChunkCovers.class)
    public static Capability<ChunkCovers> CHUNK_COVERS = null;

    private CoverCapability() {
    }

    public static void register() {
        CapabilityManager.INSTANCE.register(ChunkCovers.class, new Capability.IStorage<ChunkCovers>() {
            @Nullable
            @Override
            public INBT writeNBT(Capability<ChunkCovers> capability, ChunkCovers instance, Direction side) {
                return instance.save();
            }

            @Override
            public void readNBT(Capability<ChunkCovers> capability, ChunkCovers instance, Direction side, INBT nbt) {
                // Any tag that is not a CompoundNBT is ignored and leaves the instance unchanged.
                if (nbt instanceof CompoundNBT) {
                    instance.load((CompoundNBT) nbt);
                }
            }
        }, ChunkCovers::new);
    }
}
