package welteto;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;

/**
 * Une facade posee sur un tuyau.
 * 
 * <p>
 * Une facade sans bloc ({@code state == null}) est un cadre vide.
 */
public final class Cover {
    /**
     * Facade "vide" : aucun bloc n'y est pose.
     */
    public static final Cover EMPTY_FRAME = new Cover(null);

    @Nullable
    private final BlockState state;

    public Cover(@Nullable BlockState state) {
        this.state = state;
    }

    public boolean isEmptyFrame() {
        return state == null;
    }

    @Nullable
    public BlockState getState() {
        return state;
    }

    /**
     * An empty frame saves an empty tag, and load turns a tag without State back into EMPTY_FRAME,
     * so the two match.
     */
    public CompoundNBT save() {
        CompoundNBT tag = new CompoundNBT();
        if (state != null) {
            tag.func_218657_a("State", NBTUtil.func_190009_a(state));
        }
        return tag;
    }

    public static Cover load(CompoundNBT tag) {
        if (!tag.func_74764_b("State")) {
            return EMPTY_FRAME;
        }
        BlockState state = NBTUtil.func_190008_d(tag.func_74775_l("State"));
        // A state that func_196958_f flags is read back as EMPTY_FRAME, so such a state never
        // survives a save and load.
        return state.func_196958_f() ? EMPTY_FRAME : new Cover(state);
    }
}
