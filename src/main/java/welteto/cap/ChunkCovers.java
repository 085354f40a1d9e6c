package welteto.cap;

import welteto.Cover;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;

/**
 * Facades posees sur les tuyaux d'un chunk, attachees aux chunks via une
 * capability dediee.
 */
public class ChunkCovers {
    private static final String KEY_LIST = "Covers";
    private static final String KEY_POS = "Pos";
    private static final String KEY_COVER = "Cover";

    /**
     * A concurrent map lets save iterate while entries are added or removed without a
     * ConcurrentModificationException.
     */
    private final Map<BlockPos, Cover> covers = new ConcurrentHashMap<>();

    @Nullable
    public Cover get(BlockPos pos) {
        return covers.get(pos);
    }

    public void put(BlockPos pos, Cover cover) {
        // The stored key is what func_185334_h returns, while get and remove use pos as passed.
        // BlockPos compares by coordinates, so both still find the entry.
        covers.put(pos.func_185334_h(), cover);
    }

    @Nullable
    public Cover remove(BlockPos pos) {
        return covers.remove(pos);
    }

    public boolean isEmpty() {
        return covers.isEmpty();
    }

    /**
     * @return une vue non modifiable des facades (sans copie).
     */
    public Map<BlockPos, Cover> view() {
        // Later put and remove calls show through this view.
        return Collections.unmodifiableMap(covers);
    }

    public CompoundNBT save() {
        ListNBT list = new ListNBT();
        for (Map.Entry<BlockPos, Cover> entry : covers.entrySet()) {
            CompoundNBT tag = new CompoundNBT();
            // Position packed into one long, unpacked again in load.
            tag.func_74772_a(KEY_POS, entry.getKey().func_218275_a());
            tag.func_218657_a(KEY_COVER, entry.getValue().save());
            list.add(tag);
        }
        CompoundNBT root = new CompoundNBT();
        root.func_218657_a(KEY_LIST, list);
        return root;
    }

    public void load(CompoundNBT root) {
        covers.clear();
        // Replaces all content. A missing key or a list of another type gives no entries and load
        // just clears.
        ListNBT list = root.func_150295_c(KEY_LIST, Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT tag = list.func_150305_b(i);
            covers.put(BlockPos.func_218283_e(tag.func_74763_f(KEY_POS)), Cover.load(tag.func_74775_l(KEY_COVER)));
        }
    }
}
