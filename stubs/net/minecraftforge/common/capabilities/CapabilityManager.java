// Stand-in for Forge 36.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    /** The static fields annotated CapabilityInject, found by the loader in the mod's classes. */
    public final List<Field> injectTargets = new ArrayList<>();

    /**
     * Storage and factory are ignored and a repeat registration is allowed, while Forge keeps both
     * and throws on a repeat.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>();
        for (Field field : injectTargets) {
            if (field.getAnnotation(CapabilityInject.class).value() == type) {
                try {
                    field.set(null, capability);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
