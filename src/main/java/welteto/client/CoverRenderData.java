package welteto.client;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

/**
 * Donnees de rendu d'une facade : l'etat du bloc et les faces masquees (un bit
 * par direction).
 */
public final class CoverRenderData {
    @Nullable
    private final BlockState state;
    private final int hiddenFaces;

    public CoverRenderData(@Nullable BlockState state, int hiddenFaces) {
        this.state = state;
        this.hiddenFaces = hiddenFaces;
    }

    @Nullable
    public BlockState getState() {
        return state;
    }

    public boolean isHidden(Direction direction) {
        // Bit n stands for the direction with ordinal n. For example, hiddenFaces 0b10 hides only
        // the direction with ordinal 1.
        return (hiddenFaces & (1 << direction.ordinal())) != 0;
    }
}
