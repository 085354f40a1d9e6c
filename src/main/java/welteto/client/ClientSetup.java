/*
 * Client wiring run from init. It records the render layers each pipe block reports, then allows
 * pipes in every layer. It wraps the baked models of pipe block states in CoveredPipeModel and
 * tints pipes with the colors of their cover block from ClientCoverStore. isOriginalPipeLayer
 * answers, from the recorded sets, whether a layer was one of the pipe's own.
 */
package welteto.client;

import welteto.Cover;
import welteto.WelteTo;

import de.maxhenkel.pipez.blocks.PipeBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ClientSetup {

    /**
     * Couches de rendu declarees a l'origine par les tuyaux, avant qu'ils soient
     * autorises dans toutes les couches : elles servent a filtrer les couches du
     * tuyau lui-meme au rendu.
     */
    private static final Map<Block, Set<RenderType>> ORIGINAL_LAYERS = new HashMap<>();
    private static Block[] pipeBlocks;

    /**
     * Scans the block registry for PipeBlock instances on the first call and caches the array;
     * later calls reuse it, even when it is empty.
     */
    private static Block[] pipeBlocks() {
        if (pipeBlocks == null) {
            List<Block> found = new ArrayList<>();
            for (Block block : ForgeRegistries.BLOCKS) {
                if (block instanceof PipeBlock) {
                    found.add(block);
                }
            }
            pipeBlocks = found.toArray(new Block[0]);
        }
        return pipeBlocks;
    }

    private ClientSetup() {
    }

    public static void init(IEventBus modBus) {
        modBus.addListener(ClientSetup::onClientSetup);
        modBus.addListener(ClientSetup::onModelBake);
        modBus.addListener(ClientSetup::onBlockColors);
        // ClientEvents is registered as a class, so its static handlers go on the Forge event bus
        // rather than the mod bus.
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the layer changes to the main thread instead of running them in the
        // parallel setup phase.
        event.enqueueWork(() -> {
            for (Block block : pipeBlocks()) {
                Set<RenderType> layers = new HashSet<>();
                for (RenderType type : RenderType.func_228661_n_()) {
                    if (RenderTypeLookup.canRenderInLayer(block.func_176223_P(), type)) {
                        layers.add(type);
                    }
                }
                // The set must be recorded before setRenderLayer below; read afterwards, every
                // layer would pass canRenderInLayer.
                ORIGINAL_LAYERS.put(block, layers);
                RenderTypeLookup.setRenderLayer(block, layer -> true);
            }
        });
    }

    /**
     * A null state and a block with no recorded set both count as original, so non-pipe blocks and
     * calls made before setup pass every layer.
     */
    static boolean isOriginalPipeLayer(@Nullable BlockState state, RenderType layer) {
        if (state == null) {
            return true;
        }
        Set<RenderType> layers = ORIGINAL_LAYERS.get(state.func_177230_c());
        return layers == null || layers.contains(layer);
    }

    private static void onModelBake(ModelBakeEvent event) {
        Set<ResourceLocation> pipeIds = new HashSet<>();
        for (Block block : pipeBlocks()) {
            ResourceLocation id = block.getRegistryName();
            if (id != null) {
                pipeIds.add(id);
            }
        }
        int wrapped = 0;
        for (Map.Entry<ResourceLocation, IBakedModel> entry : event.getModelRegistry().entrySet()) {
            ResourceLocation key = entry.getKey();
            if (!(key instanceof ModelResourceLocation)) {
                continue;
            }
            ModelResourceLocation model = (ModelResourceLocation) key;
            // Only non-inventory variants whose namespace and path equal a pipe's registry name
            // are wrapped; item models and other blocks are left untouched.
            if ("inventory".equals(model.func_177518_c()) || !pipeIds.contains(new ResourceLocation(model.func_110624_b(), model.func_110623_a()))) {
                continue;
            }
            entry.setValue(new CoveredPipeModel(entry.getValue()));
            wrapped++;
        }
        // wrapped counts the replaced models, so zero means no pipe state model matched.
        if (wrapped == 0) {
            WelteTo.LOGGER.warn("[WelteTo] Aucun modele de tuyau PipeZ n'a pu etre enveloppe : les facades ne seront pas visibles.");
        }
    }

    /**
     * Les tuyaux recouverts reprennent la teinte du bloc de leur facade.
     */
    private static void onBlockColors(ColorHandlerEvent.Block event) {
        event.getBlockColors().func_186722_a((state, world, pos, tintIndex) -> {
            // -1 leaves the pipe untinted. It is returned when there is no world or position, and
            // for a missing cover or an empty frame.
            if (world == null || pos == null) {
                return -1;
            }
            Cover cover = ClientCoverStore.get(pos);
            BlockState coverState = cover == null ? null : cover.getState();
            if (coverState == null) {
                return -1;
            }
            // Otherwise the tint is whatever the cover's state gets at the pipe's position for the
            // same tintIndex.
            return Minecraft.func_71410_x().func_184125_al().func_228054_a_(coverState, world, pos, tintIndex);
        }, pipeBlocks());
    }
}
