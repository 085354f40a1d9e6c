/*
 * Forge event handlers that keep pipe covers in step with the world. They attach a per-chunk cover
 * store to each chunk and send a chunk's covers to a player who starts watching it. They turn
 * main-hand right clicks into framing, covering or peeling, clear any leftover cover when a pipe
 * is placed, and drop cover items when a pipe is broken. Cover changes, items and sounds happen
 * only on the server side of each check, while handled clicks are cancelled on both sides so
 * client and server agree on the outcome.
 */
package welteto.events;

import welteto.Cover;
import welteto.CoverManager;
import welteto.WelteTo;
import welteto.CoverValidator;
import welteto.Covers;
import welteto.cap.ChunkCovers;
import welteto.cap.ChunkCoversProvider;
import welteto.cap.CoverCapability;
import welteto.net.ChunkCoversPacket;
import welteto.net.Network;

import de.maxhenkel.pipez.blocks.PipeBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Registered on the Forge event bus, where chunk, player and block events fire.
 */
@Mod.EventBusSubscriber(modid = "welteto", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommonEvents {

    private static final ResourceLocation CAPABILITY_ID = new ResourceLocation("welteto", "chunk_covers");

    @SubscribeEvent
    public static void onAttachChunkCapabilities(AttachCapabilitiesEvent<Chunk> event) {
        // Each chunk gets its own provider, so covers are stored per chunk.
        event.addCapability(CAPABILITY_ID, new ChunkCoversProvider());
    }

    /** Sends a chunk's stored covers to a player as it starts watching the chunk. */
    @SubscribeEvent
    public static void onChunkWatch(ChunkWatchEvent.Watch event) {
        // Either reference can still be null before registration finishes, so watch events that
        // arrive then send nothing.
        if (CoverCapability.CHUNK_COVERS == null || Network.CHANNEL == null) {
            return;
        }
        ServerWorld world = event.getWorld();
        ChunkPos pos = event.getPos();
        Chunk chunk = world.func_212866_a_(pos.field_77276_a, pos.field_77275_b);
        ChunkCovers covers = chunk.getCapability(CoverCapability.CHUNK_COVERS).orElse(null);
        // Chunks with no capability or no covers send no packet at all.
        if (covers == null || covers.isEmpty()) {
            return;
        }
        // Copying into a new map gives the packet its own contents, which later changes to the
        // chunk's store cannot alter.
        Map<BlockPos, Cover> snapshot = new HashMap<>(covers.view());
        ServerPlayerEntity player = event.getPlayer();
        // Sent only to the player who began watching, not to everyone tracking the chunk.
        Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ChunkCoversPacket(pos.field_77276_a, pos.field_77275_b, snapshot));
    }

    /**
     * Handles framing, covering and uncovering pipes on a main-hand right
     * click. Handled clicks are cancelled on both sides.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRightClickPipe(PlayerInteractEvent.RightClickBlock event) {
        // The event fires once per hand, and acting only on the main hand keeps one click from
        // being handled twice.
        if (event.getHand() != Hand.MAIN_HAND) {
            return;
        }
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        if (!(world.func_180495_p(pos).func_177230_c() instanceof PipeBlock)) {
            return;
        }
        PlayerEntity player = event.getPlayer();
        ItemStack stack = event.getItemStack();
        // Checked in order: peel a covered pipe, frame an uncovered one, then fill an empty frame.
        // The first matching case consumes the click.
        Cover cover = Covers.get(world, pos);

        // Sneaking with an empty hand peels the cover or frame back into items.
        if (cover != null && player.func_225608_bj_() && stack.func_190926_b()) {
            if (!world.func_201670_d()) {
                peelCover(world, pos, player, cover);
            }
            consume(event);
            return;
        }

        // The framed cover item puts an empty frame on an uncovered pipe.
        if (cover == null && stack.func_77973_b() == WelteTo.FRAMED_COVER.get()) {
            // On the client the click is only consumed, and the server makes the change.
            if (!world.func_201670_d()) {
                CoverManager.set(world, pos, Cover.EMPTY_FRAME);
                shrink(player, stack);
                playPlaceSound(world, pos, SoundType.field_185852_e);
            }
            consume(event);
            return;
        }

        // Placing a cover needs an empty frame, a block item, an unsneaking
        // player, and a block that passes validation.
        if (cover == null || !cover.isEmptyFrame() || player.func_225608_bj_()) {
            // Returning without consuming the event leaves the click to normal handling, such as
            // the pipe's own use or placing the held block.
            return;
        }
        if (!(stack.func_77973_b() instanceof BlockItem)) {
            return;
        }
        // The cover always uses the block's default state, whatever state placing the item would
        // have produced.
        Block block = ((BlockItem) stack.func_77973_b()).func_179223_d();
        BlockState coverState = block.func_176223_P();
        // Invalid blocks fall through unconsumed, so the held block is placed or used as usual.
        if (!CoverValidator.isValidCoverBlock(coverState, world, pos)) {
            return;
        }
        if (!world.func_201670_d()) {
            CoverManager.set(world, pos, new Cover(coverState));
            shrink(player, stack);
            // The sound matches the covering block, not the frame.
            playPlaceSound(world, pos, coverState.func_215695_r());
        }
        consume(event);
    }

    /** A freshly placed pipe must never inherit a cover from a previously broken one. */
    @SubscribeEvent
    public static void onPlace(BlockEvent.EntityPlaceEvent event) {
        // Placement events can carry a world view that is not a World. Those are ignored, since
        // CoverManager needs a World.
        if (!(event.getWorld() instanceof World)) {
            return;
        }
        World world = (World) event.getWorld();
        if (world.func_201670_d() || !(event.getPlacedBlock().func_177230_c() instanceof PipeBlock)) {
            return;
        }
        // The removed cover, if any, is discarded without drops.
        CoverManager.remove(world, event.getPos());
    }

    /** Removes a broken pipe's cover and drops its items, except in creative mode. */
    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        if (!(event.getWorld() instanceof World)) {
            return;
        }
        World world = (World) event.getWorld();
        if (world.func_201670_d() || !(event.getState().func_177230_c() instanceof PipeBlock)) {
            return;
        }
        BlockPos pos = event.getPos();
        // The cover is removed before the creative check, so a creative break still clears it,
        // just without drops.
        Cover cover = CoverManager.remove(world, pos);
        if (cover == null) {
            return;
        }
        PlayerEntity player = event.getPlayer();
        if (player != null && player.func_184812_l_()) {
            return;
        }
        for (ItemStack drop : dropsOf(cover)) {
            Block.func_180635_a(world, pos, drop);
        }
    }

    /**
     * Peels one layer off the pipe: a full cover becomes an empty frame and
     * gives back the covering block; an empty frame is removed and gives back
     * the framed cover item.
     */
    private static void peelCover(World world, BlockPos pos, PlayerEntity player, Cover cover) {
        BlockState state = cover.getState();
        // A non-null state means a full cover, which steps back to an empty frame rather than
        // being removed outright.
        if (state != null) {
            CoverManager.set(world, pos, Cover.EMPTY_FRAME);
            give(player, new ItemStack(state.func_177230_c()));
            playPlaceSound(world, pos, state.func_215695_r());
        } else if (CoverManager.remove(world, pos) != null) {
            give(player, new ItemStack(WelteTo.FRAMED_COVER.get()));
            playPlaceSound(world, pos, SoundType.field_185852_e);
        }
    }

    private static void give(PlayerEntity player, ItemStack stack) {
        // Creative players get nothing back. An empty stack, as from a block with no item form, is
        // skipped.
        if (!player.func_184812_l_() && !stack.func_190926_b()) {
            ItemHandlerHelper.giveItemToPlayer(player, stack);
        }
    }

    /**
     * Items yielded by breaking a pipe with the given cover: the framed cover
     * item, plus the covering block for a full cover.
     */
    private static List<ItemStack> dropsOf(Cover cover) {
        // At most two drops. A full stone cover yields the framed cover item and one stone block,
        // and an empty frame yields just the framed cover item.
        List<ItemStack> drops = new ArrayList<>(2);
        drops.add(new ItemStack(WelteTo.FRAMED_COVER.get()));
        BlockState state = cover.getState();
        if (state != null) {
            ItemStack block = new ItemStack(state.func_177230_c());
            // Blocks with no item form produce an empty stack, which is left out.
            if (!block.func_190926_b()) {
                drops.add(block);
            }
        }
        return drops;
    }

    private static void shrink(PlayerEntity player, ItemStack stack) {
        // Creative players keep the item they used.
        if (!player.func_184812_l_()) {
            stack.func_190918_g(1);
        }
    }

    private static void playPlaceSound(World world, BlockPos pos, SoundType type) {
        // Volume is halfway between the type's volume and 1, and pitch is lowered by a fifth. A
        // type with volume 1.0 and pitch 1.0 plays at 1.0 and 0.8.
        world.func_184133_a(null, pos, type.func_185841_e(), SoundCategory.BLOCKS,
                (type.func_185843_a() + 1.0F) / 2.0F, type.func_185847_b() * 0.8F);
    }

    private static void consume(PlayerInteractEvent.RightClickBlock event) {
        // Cancelling stops other handling of the click. The SUCCESS result marks it as handled, so
        // the event reports success even though it was cancelled.
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
    }
}
