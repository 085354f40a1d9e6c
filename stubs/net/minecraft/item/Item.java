// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    /**
     * Properties are ignored here, while Minecraft reads stack size and more from them.
     */
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
