// Stand-in for Minecraft 1.16.5.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    @Override
    public byte getId() {
        return 9;
    }

    byte elementType() {
        return isEmpty() ? 0 : get(0).getId();
    }

    public CompoundNBT func_150305_b(int index) {
        // An out-of-range index throws here, while Minecraft returns an empty compound.
        INBT value = get(index);
        return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
    }
}
