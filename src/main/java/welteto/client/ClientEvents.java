package welteto.client;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {

    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event) {
        // Unload also fires for server worlds. Only client worlds may clear the client mirror.
        if (event.getWorld() == null || !event.getWorld().func_201670_d()) {
            return;
        }
        // Keys match the shifted block coordinates that ClientCoverStore uses.
        ClientCoverStore.clearChunk(event.getChunk().func_76632_l().field_77276_a, event.getChunk().func_76632_l().field_77275_b);
    }

    /**
     * Nettoie le miroir client en quittant un monde, pour eviter de conserver
     * des facades obsoletes d'une partie a l'autre.
     */
    @SubscribeEvent
    public static void onLoggedOut(ClientPlayerNetworkEvent.LoggedOutEvent event) {
        ClientCoverStore.clear();
    }
}
