// Stand-in for Forge 36.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Blocks.field_150350_a);
    /**
     * Without a default, unknown item names and ids give null, whereas Forge's item registry
     * returns a default item.
     */
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(null);
}
