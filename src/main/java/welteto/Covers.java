package welteto;

import welteto.client.ClientCoverStore;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Acces unifie aux facades, quel que soit le cote :
 * <ul>
 * <li>cote logique serveur : lecture dans la capability du chunk ;</li>
 * <li>cote client : lecture dans le cache tenu a jour par les paquets.</li>
 * </ul>
 */
public final class Covers {
    private Covers() {
    }

    @Nullable
    public static Cover get(World world, BlockPos pos) {
        if (world.func_201670_d()) {
            // The supplier of a supplier keeps the client class unloaded off the client dist,
            // where the call yields null.
            return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> ClientCoverStore.get(pos));
        }
        return CoverManager.get(world, pos);
    }
}
