/*
 * Wraps a baked pipe model so that covered pipes draw their cover. getModelData runs first for
 * each position: it reads the pipe's cover from ClientCoverStore, works out which of the six faces
 * are hidden by neighbours, and stores both under the COVER key. getQuads and getParticleTexture
 * later read that key back. With no cover the pipe draws as before, with an empty frame the pipe
 * and frame draw together, and with a full cover only the covering block's visible faces draw.
 */
package welteto.client;

import welteto.Cover;
import welteto.WelteTo;

import de.maxhenkel.pipez.blocks.PipeBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.client.model.data.ModelProperty;

/**
 * Baked pipe model that looks up the pipe's cover in the client cover store
 * and renders either the pipe with a frame or the covering block's quads,
 * skipping the faces hidden by neighbours.
 */
public class CoveredPipeModel implements IDynamicBakedModel {

    /**
     * Key for the per-position cover data. It is absent when the pipe has no cover, and readers
     * then fall back to the plain pipe.
     */
    public static final ModelProperty<CoverRenderData> COVER = new ModelProperty<>();

    /**
     * Cached once, because Direction.values() returns a new array on each call and both the
     * neighbour scan and the quad loops run often.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    /**
     * The pipe's own model. Every property not tied to the cover is delegated to it.
     */
    private final IBakedModel base;

    public CoveredPipeModel(IBakedModel base) {
        this.base = base;
    }

    @Nonnull
    @Override
    public IModelData getModelData(@Nonnull IBlockDisplayReader world, @Nonnull BlockPos pos, @Nonnull BlockState state, @Nonnull IModelData tileData) {
        // Uncovered pipes return the tile data untouched, so getQuads finds no COVER entry and
        // renders the base model.
        Cover cover = ClientCoverStore.get(pos);
        if (cover == null) {
            return tileData;
        }
        // Bitmask with one bit per Direction ordinal. A pipe with normal cubes below (DOWN,
        // ordinal 0) and to the north (NORTH, ordinal 2) gets 1 | 4 = 5. The mask stays 0 for an
        // empty frame, whose faces are never culled.
        int hidden = 0;
        if (!cover.isEmptyFrame()) {
            for (Direction facing : DIRECTIONS) {
                if (hidesFaceTowards(world, pos, facing)) {
                    hidden |= 1 << facing.ordinal();
                }
            }
        }
        return new ModelDataMap.Builder()
                .withInitial(COVER, new CoverRenderData(cover.getState(), hidden))
                .build();
    }

    /**
     * A covered face is hidden towards a pipe neighbour only when that pipe
     * shows a complete cover; towards any other block it is hidden when the
     * neighbour is a normal cube.
     */
    private static boolean hidesFaceTowards(IBlockDisplayReader world, BlockPos pos, Direction facing) {
        // Looks at the block directly beside the pipe on the given side.
        BlockPos neighbour = pos.func_177972_a(facing);
        BlockState neighbourState = world.func_180495_p(neighbour);
        // Neighbouring pipes are checked against the client cover store rather than their block
        // state, since an uncovered or frame-only pipe leaves a gap that must stay visible.
        if (neighbourState.func_177230_c() instanceof PipeBlock) {
            Cover cover = ClientCoverStore.get(neighbour);
            return cover != null && !cover.isEmptyFrame();
        }
        return neighbourState.func_200015_d(world, neighbour);
    }

    @Nonnull
    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @Nonnull Random rand, @Nonnull IModelData data) {
        // COVER is missing whenever getModelData found no cover, or when the data came from
        // somewhere other than getModelData.
        CoverRenderData cover = data.getData(COVER);
        RenderType layer = MinecraftForgeClient.getRenderLayer();

        // No cover means plain pipe quads, still filtered by render layer.
        if (cover == null) {
            return baseQuads(state, side, rand, data, layer);
        }

        if (cover.getState() == null) {
            // Empty frame: the pipe itself plus all of the frame block's
            // quads, added once on the unsided pass.
            List<BakedQuad> quads = new ArrayList<>(baseQuads(state, side, rand, data, layer));
            // The frame block's default state, drawn around the pipe.
            BlockState frame = WelteTo.FRAME_BLOCK.get().func_176223_P();
            // Adding the frame only when side is null keeps it from being added again on each of
            // the six sided passes. The layer check keeps it out of layers the frame block does
            // not use.
            if (side == null && canRenderInLayer(frame, layer)) {
                IBakedModel frameModel = Minecraft.func_71410_x().func_175602_ab().func_184389_a(frame);
                for (Direction direction : DIRECTIONS) {
                    quads.addAll(frameModel.getQuads(frame, direction, rand, EmptyModelData.INSTANCE));
                }
                quads.addAll(frameModel.getQuads(frame, null, rand, EmptyModelData.INSTANCE));
            }
            return quads;
        }

        // Full cover: the pipe is not drawn and all cover quads are emitted on
        // the unsided pass, leaving out the hidden faces.
        if (side != null) {
            return Collections.emptyList();
        }

        BlockState coverState = cover.getState();
        // The cover draws only in the layers its own block state renders in.
        if (!canRenderInLayer(coverState, layer)) {
            return Collections.emptyList();
        }

        IBakedModel coverModel = Minecraft.func_71410_x().func_175602_ab().func_184389_a(coverState);
        List<BakedQuad> quads = new ArrayList<>();
        for (Direction direction : DIRECTIONS) {
            if (!cover.isHidden(direction)) {
                quads.addAll(coverModel.getQuads(coverState, direction, rand, EmptyModelData.INSTANCE));
            }
        }
        // Quads with no side of their own are always added, whatever the mask.
        quads.addAll(coverModel.getQuads(coverState, null, rand, EmptyModelData.INSTANCE));
        return quads;
    }

    /**
     * With a null layer every base quad is returned. Otherwise quads come back only for layers
     * ClientSetup.isOriginalPipeLayer accepts, which keeps the pipe out of layers added for
     * covers.
     */
    private List<BakedQuad> baseQuads(@Nullable BlockState state, @Nullable Direction side, Random rand, IModelData data, @Nullable RenderType layer) {
        if (layer != null && !ClientSetup.isOriginalPipeLayer(state, layer)) {
            return Collections.emptyList();
        }
        return base.getQuads(state, side, rand, data);
    }

    private static boolean canRenderInLayer(BlockState state, @Nullable RenderType layer) {
        // A null layer counts as any layer, so calls made outside a layered render pass still get
        // quads.
        return layer == null || RenderTypeLookup.canRenderInLayer(state, layer);
    }

    /**
     * This property and the ones below pass straight through to the wrapped pipe model, so covers
     * change only quads and the data-aware particle texture.
     */
    @Override
    public boolean func_177555_b() {
        return base.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return base.func_177556_c();
    }

    @Override
    public boolean func_230044_c_() {
        return base.func_230044_c_();
    }

    @Override
    public boolean func_188618_c() {
        return base.func_188618_c();
    }

    @Nonnull
    @Override
    public TextureAtlasSprite func_177554_e() {
        return base.func_177554_e();
    }

    @SuppressWarnings("deprecation")
    @Nonnull
    @Override
    public TextureAtlasSprite getParticleTexture(@Nonnull IModelData data) {
        // A full cover uses the covering block's particle texture; otherwise
        // the pipe's own texture is used.
        CoverRenderData cover = data.getData(COVER);
        // A null state marks an empty frame, which keeps the pipe's texture just like an uncovered
        // pipe.
        if (cover != null && cover.getState() != null) {
            return Minecraft.func_71410_x().func_175602_ab().func_184389_a(cover.getState()).func_177554_e();
        }
        return base.func_177554_e();
    }

    @Nonnull
    @Override
    public ItemOverrideList func_188617_f() {
        return base.func_188617_f();
    }

    @Nonnull
    @Override
    public ItemCameraTransforms func_177552_f() {
        return base.func_177552_f();
    }
}
