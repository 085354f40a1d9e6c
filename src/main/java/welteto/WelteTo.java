/*
 * Mod entry point that declares a frame block and a framed cover item in deferred registers under
 * the welteto namespace, and wires them into the mod event bus from the constructor. Common setup
 * then registers the cover capability and initialises the network channel. Client setup is reached
 * only on the client distribution, through DistExecutor's nested supplier, so a dedicated server
 * does not load client classes.
 */
package welteto;

import welteto.cap.CoverCapability;
import welteto.client.ClientSetup;
import welteto.net.Network;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("welteto")
public class WelteTo {
    public static final Logger LOGGER = LogManager.getLogger();

    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "welteto");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "welteto");

    public static final RegistryObject<Block> FRAME_BLOCK = BLOCKS.register("frame",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)));
    public static final RegistryObject<Item> FRAMED_COVER = ITEMS.register("framed_cover",
            () -> new Item(new Item.Properties()));

    public WelteTo() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The registers must join the bus during construction; FRAME_BLOCK.get() and
        // FRAMED_COVER.get() only have values after the bus fires its registry events.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        modBus.addListener(this::onCommonSetup);
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientSetup.init(modBus));
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        CoverCapability.register();
        Network.init();
    }
}
