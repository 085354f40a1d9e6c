// Stand-in for Minecraft 1.16.5.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerEntity {
    /**
     * Inventory is a plain list of stacks here, while in Minecraft it is a PlayerInventory.
     */
    public final List<ItemStack> inventory = new ArrayList<>();
    public boolean sneaking;
    public boolean creative;

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public boolean func_184812_l_() {
        return creative;
    }
}
