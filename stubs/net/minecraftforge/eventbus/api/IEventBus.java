// Stand-in for Forge 36.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Class<?> subscriber);

    <T extends Event> void addListener(Consumer<T> listener);

    boolean post(Event event);
}
