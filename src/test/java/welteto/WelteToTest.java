/*
 * Checks the cover mod by posting the events the game would post and reading the results on both
 * sides. The one-time load registers the pipe and stone, limits the pipe to one render layer,
 * loads the mod and gives stone a fixed tint. Every test then gets new server and client worlds, a
 * cleared renderer mark list, an empty client cover mirror, no current render layer and a pipe at
 * POS in both worlds. Covers are mostly written on the server through CoverManager.set and read
 * through Covers.get from each world, so most assertions also show whether a change reached the
 * client.
 */
package welteto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import welteto.cap.ChunkCovers;
import welteto.cap.CoverCapability;
import welteto.client.ClientCoverStore;
import welteto.client.CoveredPipeModel;
import welteto.net.ChunkCoversPacket;
import welteto.net.Network;
import welteto.net.UpdateCoverPacket;

import de.maxhenkel.pipez.blocks.PipeBlock;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads WelteTo once through the stand-in host's loader, then acts as the game does. */
class WelteToTest {
    /**
     * POS lies in chunk (-1, -2), since -3 >> 4 is -1 and -20 >> 4 is -2, so every chunk key in
     * these tests has negative coordinates.
     */
    private static final BlockPos POS = new BlockPos(-3, 64, -20);
    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final PipeBlock PIPE = new PipeBlock();
    private static final Block STONE = block("stone");
    private static final Item STONE_ITEM = new BlockItem(STONE, new Item.Properties());
    private static final BlockState PIPE_STATE = PIPE.func_176223_P();
    private static final BlockState STONE_STATE = STONE.func_176223_P();

    private ServerWorld server;
    private ClientWorld client;
    private ServerPlayerEntity player;

    @BeforeAll
    static void load() throws Exception {
        // CHUNK_COVERS is set by the mod's common setup, so a non-null value means the static
        // registries already hold these entries and loading must not run again.
        if (CoverCapability.CHUNK_COVERS == null) {
            ForgeRegistries.BLOCKS.register(PIPE.setRegistryName(new ResourceLocation("pipez", "item_pipe")));
            ForgeRegistries.BLOCKS.register(STONE);
            ForgeRegistries.ITEMS.register(STONE_ITEM.setRegistryName(STONE.getRegistryName()));
            // The pipe is allowed only layer 2 here; pipeQuadsStayInThePipesOwnLayers relies on
            // this to see what loading the mod changes.
            RenderTypeLookup.setRenderLayer(PIPE, layer -> layer == RenderType.func_228661_n_().get(2));
            ModLoader.load(WelteTo.class);
            // Every stone tint query answers 0x123456, which coveredPipeTakesTheCoverBlocksTint
            // expects to see through a stone cover.
            MC.func_184125_al().func_186722_a((state, world, pos, tintIndex) -> 0x123456, STONE);
        }
    }

    @BeforeEach
    void newWorlds() {
        server = new ServerWorld();
        client = new ClientWorld();
        // The Minecraft singleton outlives each test, so its world, marked regions and render
        // layer are reset here along with the client mirror.
        MC.field_71441_e = client;
        MC.field_71438_f.marked.clear();
        ClientCoverStore.clear();
        // A null layer makes the pipe model return the quads of every layer, which most model
        // checks expect.
        MinecraftForgeClient.setRenderLayer(null);
        placePipe(POS);
        player = new ServerPlayerEntity();
    }

    /**
     * These blocks are never registered, so their names only label sprites, and
     * coversAreSavedWithTheChunk can save a block the registry cannot find.
     */
    private static Block block(String name) {
        return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)).setRegistryName(new ResourceLocation("test", name));
    }

    private void placePipe(BlockPos pos) {
        // Each world keeps its own block states, so the pipe must be set in both.
        server.setBlockState(pos, PIPE_STATE);
        client.setBlockState(pos, PIPE_STATE);
    }

    /**
     * Returns the event so callers can check whether the mod cancelled it and with which result.
     */
    private PlayerInteractEvent.RightClickBlock click(World world, Hand hand, ItemStack stack) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(world, player, hand, POS, stack);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** Clicks on the client world, then on the server world, and answers the server's event. */
    private PlayerInteractEvent.RightClickBlock click(ItemStack stack) {
        // The result of the client event is dropped, so assertions on the returned event describe
        // only the server side.
        click(client, Hand.MAIN_HAND, stack);
        return click(server, Hand.MAIN_HAND, stack);
    }

    private void breakPipe() {
        // Uses the current player field, which tests set to null or to a creative player to change
        // what drops.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(server, POS, PIPE_STATE, player));
    }

    private static List<String> names(List<ItemStack> stacks) {
        // Keeps only the registry path, so test:stone and welteto:framed_cover appear as stone and
        // framed_cover.
        return stacks.stream().map(stack -> stack.func_77973_b().getRegistryName().func_110623_a()).collect(Collectors.toList());
    }

    private List<BakedQuad> quads(Direction side) {
        // After loading, the model stored for the pipe is the mod's. Its model data is built from
        // the client world at POS, and a null side asks for the quads that are not tied to a face.
        IBakedModel model = MC.func_175602_ab().func_184389_a(PIPE_STATE);
        return model.getQuads(PIPE_STATE, side, new Random(), model.getModelData(client, POS, PIPE_STATE, EmptyModelData.INSTANCE));
    }

    private static List<String> sprites(List<BakedQuad> quads) {
        // Each quad becomes its sprite path and its face, such as item_pipe UP.
        return quads.stream().map(quad -> quad.sprite.name.func_110623_a() + " " + quad.face).collect(Collectors.toList());
    }

    @Test
    void loadJoinsTheMod() {
        assertNotNull(CoverCapability.CHUNK_COVERS);
        assertNotNull(Network.CHANNEL);
        assertEquals(new ResourceLocation("welteto", "frame"), WelteTo.FRAME_BLOCK.get().getRegistryName());
        assertEquals(new ResourceLocation("welteto", "framed_cover"), WelteTo.FRAMED_COVER.get().getRegistryName());
        assertTrue(MC.func_175602_ab().func_184389_a(PIPE_STATE) instanceof CoveredPipeModel);
    }

    @Test
    void framedCoverFramesAPipe() {
        ItemStack frames = new ItemStack(WelteTo.FRAMED_COVER.get(), 2);
        PlayerInteractEvent.RightClickBlock event = click(frames);
        assertSame(Cover.EMPTY_FRAME, Covers.get(server, POS));
        assertSame(Cover.EMPTY_FRAME, Covers.get(client, POS));
        assertTrue(server.func_175726_f(POS).modified);
        // It starts at 2 and ends at 1 after both clicks, so the client-side click takes nothing.
        assertEquals(1, frames.getCount());
        assertEquals(1, server.sounds.size());
        // The frame sound is the place sound of field_185852_e, not of the default sound type that
        // every stub block starts with.
        assertSame(SoundType.field_185852_e.func_185841_e(), server.sounds.get(0));
        assertTrue(event.isCanceled());
        assertEquals(ActionResultType.SUCCESS, event.getCancellationResult());

        CoverManager.remove(server, POS);
        player.creative = true;
        // In creative mode the frame is placed again but the count stays at 1.
        click(frames);
        assertSame(Cover.EMPTY_FRAME, Covers.get(server, POS));
        assertEquals(1, frames.getCount());
    }

    @Test
    void blockItemCoversAFrameOnly() {
        ItemStack stones = new ItemStack(STONE_ITEM, 2);
        // A block item on an unframed pipe leaves the event uncancelled, so normal placement goes
        // ahead.
        assertFalse(click(stones).isCanceled());
        assertNull(Covers.get(server, POS));

        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        assertFalse(click(new ItemStack(new Item(new Item.Properties()))).isCanceled());
        // Sneaking with a block item also passes the click on untouched: no cover is set, no item
        // is used and no sound plays.
        player.sneaking = true;
        assertFalse(click(stones).isCanceled());
        assertSame(Cover.EMPTY_FRAME, Covers.get(server, POS));
        assertEquals(2, stones.getCount());
        assertTrue(server.sounds.isEmpty());

        player.sneaking = false;
        // Now the stone covers the frame; again only one of the two stones is used, going from 2
        // to 1, and the stone's own sound type plays.
        assertTrue(click(stones).isCanceled());
        assertSame(STONE_STATE, Covers.get(server, POS).getState());
        assertSame(STONE_STATE, Covers.get(client, POS).getState());
        assertEquals(1, stones.getCount());
        assertSame(SoundType.field_185851_d.func_185841_e(), server.sounds.get(0));
    }

    @Test
    void sneakingWithAnEmptyHandPeelsOneLayer() {
        CoverManager.set(server, POS, new Cover(STONE_STATE));
        player.sneaking = true;
        // Each sneaking click with an empty hand removes one layer, first cover to frame and then
        // frame to nothing, giving back the stone first and then the framed cover.
        assertTrue(click(ItemStack.EMPTY).isCanceled());
        assertSame(Cover.EMPTY_FRAME, Covers.get(server, POS));
        click(ItemStack.EMPTY);
        assertNull(Covers.get(server, POS));
        assertNull(Covers.get(client, POS));
        assertEquals(Arrays.asList("stone", "framed_cover"), names(player.inventory));

        CoverManager.set(server, POS, new Cover(STONE_STATE));
        player.inventory.clear();
        // In creative mode the layer is removed but nothing enters the inventory.
        player.creative = true;
        click(ItemStack.EMPTY);
        assertSame(Cover.EMPTY_FRAME, Covers.get(server, POS));
        assertTrue(player.inventory.isEmpty());
    }

    @Test
    void breakingACoveredPipeDropsItsParts() {
        CoverManager.set(server, POS, new Cover(STONE_STATE));
        breakPipe();
        assertNull(Covers.get(server, POS));
        assertNull(Covers.get(client, POS));
        // A player breaking a covered pipe drops the framed cover before the cover block.
        assertEquals(Arrays.asList("framed_cover", "stone"), names(server.drops));

        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        player = null;
        // With no player, an empty frame still drops its framed cover, which takes the drops from
        // 2 to 3.
        breakPipe();
        assertEquals(3, server.drops.size());

        CoverManager.set(server, POS, new Cover(STONE_STATE));
        player = new ServerPlayerEntity();
        player.creative = true;
        breakPipe();
        assertNull(Covers.get(server, POS));
        // A creative break removes the cover but adds nothing, so the drops stay at 3.
        assertEquals(3, server.drops.size());
    }

    @Test
    void placingAPipeClearsAStaleCover() {
        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(server, POS, PIPE_STATE));
        assertNull(Covers.get(server, POS));
        assertNull(Covers.get(client, POS));
    }

    @Test
    void coversAreSavedWithTheChunk() {
        BlockPos frame = POS.func_177972_a(Direction.UP);
        BlockPos unknown = POS.func_177972_a(Direction.DOWN);
        CoverManager.set(server, POS, new Cover(STONE_STATE));
        CoverManager.set(server, frame, Cover.EMPTY_FRAME);
        // test:gone is never registered, and after loading it reads back as an empty frame instead
        // of being lost, which keeps the count at 3.
        CoverManager.set(server, unknown, new Cover(block("gone").func_176223_P()));
        Chunk saved = server.func_175726_f(POS);
        CompoundNBT tag = saved.writeCapabilities();

        // A fresh chunk at the same position receives only the capability tag, so the covers can
        // come only from it.
        Chunk loaded = new Chunk(server, saved.func_76632_l());
        loaded.readCapabilities(tag);
        ChunkCovers covers = loaded.getCapability(CoverCapability.CHUNK_COVERS).orElse(null);
        assertEquals(3, covers.view().size());
        assertSame(STONE_STATE, covers.get(POS).getState());
        assertSame(Cover.EMPTY_FRAME, covers.get(frame));
        assertSame(Cover.EMPTY_FRAME, covers.get(unknown));
    }

    @Test
    void watchingAChunkSendsItsCovers() {
        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        ClientCoverStore.clear();
        MC.field_71438_f.marked.clear();
        ChunkPos chunk = server.func_175726_f(POS).func_76632_l();
        MinecraftForge.EVENT_BUS.post(new ChunkWatchEvent.Watch(player, chunk, server));
        assertSame(Cover.EMPTY_FRAME, Covers.get(client, POS));
        assertEquals(1, MC.field_71438_f.marked.size());
        // Chunk (-1, -2) covers x -16 to -1 and z -32 to -17. The marked box widens that by one
        // block on each side in x and z, and spans y 0 to 255.
        assertArrayEquals(new int[] {-17, 0, -33, 0, 255, -16}, MC.field_71438_f.marked.get(0));

        MinecraftForge.EVENT_BUS.post(new ChunkWatchEvent.Watch(player, new ChunkPos(5, 5), server));
        // Chunk (5, 5) holds no covers, so watching it marks nothing more.
        assertEquals(1, MC.field_71438_f.marked.size());
    }

    @Test
    void clientMirrorForgetsUnloadedChunksAndEverythingOnLogout() {
        BlockPos far = new BlockPos(40, 64, 40);
        placePipe(far);
        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        CoverManager.set(server, far, Cover.EMPTY_FRAME);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(server.func_175726_f(POS)));
        assertSame(Cover.EMPTY_FRAME, Covers.get(client, POS));
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(client.func_175726_f(POS)));
        // Unloading the client's chunk (-1, -2) clears POS. far lies in chunk (2, 2), since 40 >>
        // 4 is 2, so it stays until logout.
        assertNull(Covers.get(client, POS));
        assertSame(Cover.EMPTY_FRAME, Covers.get(client, far));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedOutEvent());
        assertNull(Covers.get(client, far));
    }

    @Test
    void pipeModelDrawsThePipeTheFrameOrTheVisibleCoverFaces() {
        // With no cover the pipe shows its own UP quad and no face-free quads.
        assertEquals(Arrays.asList("item_pipe UP"), sprites(quads(Direction.UP)));
        assertTrue(quads(null).isEmpty());

        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        assertEquals(Arrays.asList("item_pipe UP"), sprites(quads(Direction.UP)));
        // A bare frame adds six face-free quads, all using the frame block's sprite, alongside the
        // pipe's own quad.
        assertEquals(6, quads(null).size());
        assertTrue(quads(null).stream().allMatch(quad -> quad.sprite.name.equals(WelteTo.FRAME_BLOCK.get().getRegistryName())));

        Block glass = block("glass");
        glass.properties.normalCube = false;
        client.setBlockState(POS.func_177972_a(Direction.UP), STONE_STATE);
        client.setBlockState(POS.func_177972_a(Direction.WEST), glass.func_176223_P());
        placePipe(POS.func_177972_a(Direction.NORTH));
        placePipe(POS.func_177972_a(Direction.SOUTH));
        CoverManager.set(server, POS.func_177972_a(Direction.NORTH), new Cover(STONE_STATE));
        CoverManager.set(server, POS.func_177972_a(Direction.SOUTH), Cover.EMPTY_FRAME);
        CoverManager.set(server, POS, new Cover(STONE_STATE));
        assertTrue(quads(Direction.UP).isEmpty());
        // UP is hidden by the stone above and NORTH by the stone-covered pipe there. WEST (glass,
        // not a normal cube), SOUTH (a pipe with only a frame), and DOWN and EAST (nothing set in
        // the client world) stay visible, listed in direction order.
        assertEquals(Arrays.asList("stone DOWN", "stone SOUTH", "stone WEST", "stone EAST"), sprites(quads(null)));
        IBakedModel model = MC.func_175602_ab().func_184389_a(PIPE_STATE);
        assertSame(MC.func_175602_ab().func_184389_a(STONE_STATE).func_177554_e(),
                model.getParticleTexture(model.getModelData(client, POS, PIPE_STATE, EmptyModelData.INSTANCE)));
    }

    @Test
    void coveredPipeTakesTheCoverBlocksTint() {
        // -1 means no tint; a bare pipe and an empty frame both give it.
        assertEquals(-1, MC.func_184125_al().func_228054_a_(PIPE_STATE, client, POS, 0));
        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        assertEquals(-1, MC.func_184125_al().func_228054_a_(PIPE_STATE, client, POS, 0));
        CoverManager.set(server, POS, new Cover(STONE_STATE));
        assertEquals(0x123456, MC.func_184125_al().func_228054_a_(PIPE_STATE, client, POS, 0));
    }

    @Test
    void coversAreReadFromTheChunkOrTheMirrorAndDropWithTheirPipe() {
        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        Cover mirrored = new Cover(STONE_STATE);
        ClientCoverStore.put(POS, mirrored);
        // The server reads the chunk's cover and the client reads its mirror, so the two sides can
        // differ, as they do here.
        assertSame(Cover.EMPTY_FRAME, Covers.get(server, POS));
        assertSame(mirrored, Covers.get(client, POS));

        server.setBlockState(POS, STONE_STATE);
        // Replacing the pipe with another block on the server removes its cover, and putting the
        // pipe back does not restore it; the client mirror is cleared as well.
        assertNull(CoverManager.get(server, POS));
        server.setBlockState(POS, PIPE_STATE);
        assertNull(CoverManager.get(server, POS));
        assertNull(Covers.get(client, POS));
    }

    @Test
    void validatorTakesOnlyPlainFullBlocks() {
        Block invisible = block("invisible");
        invisible.properties.renderType = BlockRenderType.INVISIBLE;
        Block tileEntity = block("chest");
        tileEntity.properties.tileEntity = true;
        Block empty = block("empty");
        empty.properties.shape = VoxelShape.EMPTY;
        Block partial = block("slab");
        partial.properties.shape = VoxelShape.PARTIAL;
        Block throwing = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)) {
            @Override
            public VoxelShape getShape(IBlockReader world, BlockPos pos) {
                throw new IllegalStateException();
            }
        };
        // The refused blocks are air, the pipe itself, a block that renders invisibly, one with a
        // tile entity, one with an empty shape, one with a partial shape, and one whose shape
        // lookup throws, which must give false rather than let the exception through.
        for (Block refused : new Block[] {Blocks.field_150350_a, PIPE, invisible, tileEntity, empty, partial, throwing}) {
            assertFalse(CoverValidator.isValidCoverBlock(refused.func_176223_P(), server, POS));
        }
        assertTrue(CoverValidator.isValidCoverBlock(STONE_STATE, server, POS));
    }

    @Test
    void offHandClickDoesNothing() {
        // Only main-hand clicks are handled; a click with the off hand leaves the event
        // uncancelled.
        PlayerInteractEvent.RightClickBlock event = click(server, Hand.OFF_HAND, new ItemStack(WelteTo.FRAMED_COVER.get()));
        assertFalse(event.isCanceled());
        assertNull(Covers.get(server, POS));
    }

    @Test
    void packetsCarryNoneFrameAndState() {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        UpdateCoverPacket.encode(new UpdateCoverPacket(POS, null), buffer);
        UpdateCoverPacket.encode(new UpdateCoverPacket(POS, Cover.EMPTY_FRAME), buffer);
        Map<BlockPos, Cover> covers = new HashMap<>();
        covers.put(POS, new Cover(STONE_STATE));
        ChunkCoversPacket.encode(new ChunkCoversPacket(-1, -2, covers), buffer);
        // The last update packet is written by hand rather than encoded, and the final assertion
        // shows that these bytes read back as an empty frame.
        buffer.func_179255_a(POS);
        buffer.writeByte(2);
        buffer.func_150787_b(100000);

        UpdateCoverPacket none = UpdateCoverPacket.decode(buffer);
        assertEquals(POS, none.getPos());
        assertNull(none.getCover());
        assertSame(Cover.EMPTY_FRAME, UpdateCoverPacket.decode(buffer).getCover());
        ChunkCoversPacket chunk = ChunkCoversPacket.decode(buffer);
        assertEquals(-2, chunk.getChunkZ());
        assertSame(STONE_STATE, chunk.getCovers().get(POS).getState());
        assertSame(Cover.EMPTY_FRAME, UpdateCoverPacket.decode(buffer).getCover());
    }

    @Test
    void clientStoreKeysNegativeCoordinatesToTheirChunk() {
        BlockPos pos = new BlockPos(-1, 64, -1);
        ClientCoverStore.put(pos, Cover.EMPTY_FRAME);
        // (-1, 64, -1) belongs to chunk (-1, -1) because -1 >> 4 is -1, whereas division toward
        // zero would give chunk (0, 0); clearing (0, 0) must therefore leave it in place.
        ClientCoverStore.clearChunk(0, 0);
        assertSame(Cover.EMPTY_FRAME, ClientCoverStore.get(pos));
        ClientCoverStore.clearChunk(-1, -1);
        assertNull(ClientCoverStore.get(pos));
    }

    @Test
    void pipeQuadsStayInThePipesOwnLayers() {
        List<RenderType> layers = RenderType.func_228661_n_();
        // The predicate set in load allowed only layer 2, so a true answer for layer 3 shows that
        // loading the mod widened the pipe's layers.
        assertTrue(RenderTypeLookup.canRenderInLayer(PIPE_STATE, layers.get(3)));
        CoverManager.set(server, POS, Cover.EMPTY_FRAME);
        MinecraftForgeClient.setRenderLayer(layers.get(0));
        // In layer 0 only the six frame quads appear, and in layer 2 only the pipe's own UP quad
        // does.
        assertTrue(quads(Direction.UP).isEmpty());
        assertEquals(6, quads(null).size());
        MinecraftForgeClient.setRenderLayer(layers.get(2));
        assertEquals(1, quads(Direction.UP).size());
        assertTrue(quads(null).isEmpty());
    }
}
