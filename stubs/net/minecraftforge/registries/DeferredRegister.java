// Stand-in for Forge 36.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends ForgeRegistryEntry<T>> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T extends ForgeRegistryEntry<T>> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        entries.add(() -> registry.register(supplier.get().setRegistryName(id)));
        return new RegistryObject<>(() -> (I) registry.getValue(id));
    }

    public void register(IEventBus bus) {
        // Runs every entry on each Register event posted, where Forge runs them only for the event
        // of this registry's type.
        bus.addListener((RegistryEvent.Register event) -> entries.forEach(Runnable::run));
    }
}
