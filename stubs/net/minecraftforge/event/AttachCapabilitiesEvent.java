// Stand-in for Forge 36.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
        // A repeated key replaces the provider here, while Forge throws on duplicates.
        capabilities.put(key, provider);
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
        return capabilities;
    }
}
