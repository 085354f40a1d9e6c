/*
 * Runs one cover cycle on a single pipe and prints what each world reports after each step. A pipe
 * block and a stone block with its item are registered before the WelteTo mod is loaded, because
 * FRAMED_COVER.get() needs the deferred register that is filled during loading. A server world and
 * a client world each get the pipe, and the client one is installed in the Minecraft singleton.
 * Every right-click is posted to the client world first and then to the server world. The
 * printouts after framing and after covering show both sides and the items left, and a final
 * server-side break lists the stacks collected in the server world's drops.
 */
package example;

import welteto.Cover;
import welteto.Covers;
import welteto.WelteTo;

import de.maxhenkel.pipez.blocks.PipeBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the host's part: registers a pipe and stone, loads WelteTo, then frames, covers and breaks the pipe. */
public class Example {
    public static void main(String[] args) throws Exception {
        PipeBlock pipe = new PipeBlock();
        ForgeRegistries.BLOCKS.register(pipe.setRegistryName(new ResourceLocation("pipez", "item_pipe")));
        Block stone = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f));
        ForgeRegistries.BLOCKS.register(stone.setRegistryName(new ResourceLocation("minecraft", "stone")));
        Item stoneItem = new BlockItem(stone, new Item.Properties());
        // The item shares the block's name, so a stone drop prints as minecraft:stone.
        ForgeRegistries.ITEMS.register(stoneItem.setRegistryName(new ResourceLocation("minecraft", "stone")));
        ModLoader.load(WelteTo.class);

        ServerWorld server = new ServerWorld();
        ClientWorld client = new ClientWorld();
        Minecraft.func_71410_x().field_71441_e = client;
        BlockPos pos = new BlockPos(8, 64, 8);
        BlockState pipeState = pipe.func_176223_P();
        server.setBlockState(pos, pipeState);
        client.setBlockState(pos, pipeState);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(server, pos, pipeState));

        ServerPlayerEntity player = new ServerPlayerEntity();
        ItemStack frames = new ItemStack(WelteTo.FRAMED_COVER.get(), 16);
        ItemStack stones = new ItemStack(stoneItem, 16);
        click(client, player, pos, frames);
        // Only one framed cover is used per client-and-server pair of clicks (the test starts with
        // 2 and ends with 1), so this run prints 15 left.
        click(server, player, pos, frames);
        System.out.println("framed cover: server " + describe(Covers.get(server, pos)) + ", client " + describe(Covers.get(client, pos))
                + ", framed covers left " + frames.getCount());
        click(client, player, pos, stones);
        click(server, player, pos, stones);
        System.out.println("stone:        server " + describe(Covers.get(server, pos)) + ", client " + describe(Covers.get(client, pos))
                + ", stone left " + stones.getCount());
        // For a non-creative player the test expects the framed cover and then the stone among the
        // drops, in that order.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(server, pos, pipeState, player));
        StringBuilder drops = new StringBuilder();
        for (ItemStack drop : server.drops) {
            drops.append(' ').append(drop.getCount()).append(' ').append(drop.func_77973_b().getRegistryName());
        }
        System.out.println("break:        server " + describe(Covers.get(server, pos)) + ", drops" + drops);
    }

    /**
     * Unlike the test helper, this does not return the posted event, so its cancel state is never
     * looked at.
     */
    private static void click(World world, ServerPlayerEntity player, BlockPos pos, ItemStack stack) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(world, player, Hand.MAIN_HAND, pos, stack));
    }

    private static String describe(Cover cover) {
        if (cover == null) {
            return "none";
        }
        return cover.isEmptyFrame() ? "frame" : "cover of " + cover.getState().func_177230_c().getRegistryName();
    }
}
