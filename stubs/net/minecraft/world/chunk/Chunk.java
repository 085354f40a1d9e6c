// Stand-in for Minecraft 1.16.5.
package net.minecraft.world.chunk;

import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Chunk implements ICapabilityProvider {
    public final World world;
    public boolean modified;
    private final ChunkPos pos;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Chunk(World world, ChunkPos pos) {
        this.world = world;
        this.pos = pos;
        // The event carries no chunk here, unlike Forge's, whose getObject returns the chunk being
        // built.
        AttachCapabilitiesEvent<Chunk> event = new AttachCapabilitiesEvent<>();
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public ChunkPos func_76632_l() {
        return pos;
    }

    public void func_177427_f(boolean modified) {
        this.modified = modified;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(capability, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    public CompoundNBT writeCapabilities() {
        CompoundNBT tag = new CompoundNBT();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof ICapabilitySerializable) {
                tag.func_218657_a(id.toString(), ((ICapabilitySerializable<?>) provider).serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void readCapabilities(CompoundNBT tag) {
        capabilities.forEach((id, provider) -> {
            if (provider instanceof ICapabilitySerializable && tag.func_74764_b(id.toString())) {
                ((ICapabilitySerializable<INBT>) provider).deserializeNBT(tag.get(id.toString()));
            }
        });
    }
}
