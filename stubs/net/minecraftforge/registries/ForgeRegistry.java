// Stand-in for Forge 36.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/** Entries by registry name and by id; an unknown name or id gives the default entry. */
public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements Iterable<V> {
    private final List<V> entries = new ArrayList<>();
    private final V defaultValue;

    public ForgeRegistry(V defaultValue) {
        this.defaultValue = defaultValue;
        if (defaultValue != null) {
            register(defaultValue);
        }
    }

    public void register(V value) {
        // A second entry with the same name is appended without a check, where Forge rejects it.
        entries.add(value);
    }

    public V getValue(ResourceLocation name) {
        for (V value : entries) {
            if (name.equals(value.getRegistryName())) {
                return value;
            }
        }
        return defaultValue;
    }

    public int getID(V value) {
        return entries.indexOf(value);
    }

    public V getValue(int id) {
        return id >= 0 && id < entries.size() ? entries.get(id) : defaultValue;
    }

    @Override
    public Iterator<V> iterator() {
        return entries.iterator();
    }
}
