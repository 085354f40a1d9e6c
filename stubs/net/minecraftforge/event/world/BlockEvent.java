// Stand-in for Forge 36.
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(World world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    public static class EntityPlaceEvent extends BlockEvent {
        /**
         * Takes the placed state directly; Forge's event builds from a block snapshot and also
         * reports the placing entity and the block placed against.
         */
        public EntityPlaceEvent(World world, BlockPos pos, BlockState placedBlock) {
            super(world, pos, placedBlock);
        }

        public BlockState getPlacedBlock() {
            return getState();
        }
    }

    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;

        /**
         * Forge's break event also tracks the experience to drop; this stub keeps none.
         */
        public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(world, pos, state);
            this.player = player;
        }

        public PlayerEntity getPlayer() {
            return player;
        }
    }
}
