// Stand-in for Forge 36.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final World world;
    private final PlayerEntity player;
    private final Hand hand;
    private final BlockPos pos;
    private final ItemStack stack;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    /**
     * World and stack are given separately here, while Forge takes them from the player's world
     * and the item held in the given hand.
     */
    public PlayerInteractEvent(World world, PlayerEntity player, Hand hand, BlockPos pos, ItemStack stack) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
        this.stack = stack;
    }

    public World getWorld() {
        return world;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public Hand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public ActionResultType getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(ActionResultType result) {
        this.cancellationResult = result;
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(World world, PlayerEntity player, Hand hand, BlockPos pos, ItemStack stack) {
            super(world, player, hand, pos, stack);
        }
    }
}
