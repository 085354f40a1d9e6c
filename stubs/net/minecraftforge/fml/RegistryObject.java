// Stand-in for Forge 36.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final Supplier<T> lookup;

    public RegistryObject(Supplier<T> lookup) {
        this.lookup = lookup;
    }

    public T get() {
        // Returns whatever the lookup gives, even a default or null, where Forge throws when the
        // entry is absent.
        return lookup.get();
    }
}
