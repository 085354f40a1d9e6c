// Stand-in for Forge 36.
package net.minecraftforge.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(PlayerEntity player, ItemStack stack) {
        // Whatever does not fit is not delivered, where Forge drops the rest at the player.
        player.inventory.add(stack);
    }
}
