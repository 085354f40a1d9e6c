// Stand-in for Minecraft 1.16.5.
package net.minecraft.nbt;

import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class NBTUtil {
    private NBTUtil() {
    }

    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT tag = new CompoundNBT();
        // Only the name is written, while Minecraft also stores the state's properties.
        tag.putString("Name", state.func_177230_c().getRegistryName().toString());
        return tag;
    }

    public static BlockState func_190008_d(CompoundNBT tag) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.getString("Name"))).func_176223_P();
    }
}
