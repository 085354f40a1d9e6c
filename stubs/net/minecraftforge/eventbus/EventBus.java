// Stand-in for Forge 36.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Map<EventPriority, List<Consumer<Event>>> listeners = new EnumMap<>(EventPriority.class);

    @Override
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation != null && Modifier.isStatic(method.getModifiers())) {
                add(method.getParameterTypes()[0], annotation.priority(), event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), EventPriority.NORMAL, (Consumer<Event>) listener);
    }

    private void add(Class<?> type, EventPriority priority, Consumer<Event> listener) {
        listeners.computeIfAbsent(priority, key -> new ArrayList<>()).add(event -> {
            if (type.isInstance(event)) {
                listener.accept(event);
            }
        });
    }

    @Override
    public boolean post(Event event) {
        // Every listener runs even after one cancels the event, unlike Forge, which skips the
        // remaining listeners of a canceled event unless they were subscribed with
        // receiveCanceled.
        for (List<Consumer<Event>> list : listeners.values()) {
            for (Consumer<Event> listener : list) {
                listener.accept(event);
            }
        }
        return event.isCanceled();
    }
}
