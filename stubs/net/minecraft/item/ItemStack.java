// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Block block) {
        this(block.item, 1);
    }

    public Item func_77973_b() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public boolean func_190926_b() {
        // Unlike Minecraft, an air item with a positive count is not empty here.
        return item == null || count <= 0;
    }
}
