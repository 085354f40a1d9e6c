// Stand-in for Forge 36.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    public <R> LazyOptional<R> orEmpty(Capability<R> capability, LazyOptional<T> instance) {
        return this == capability ? instance.cast() : LazyOptional.empty();
    }

    public interface IStorage<T> {
        INBT writeNBT(Capability<T> capability, T instance, Direction side);

        void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt);
    }
}
