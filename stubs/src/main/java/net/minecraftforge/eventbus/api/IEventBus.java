// Stand-in for the host API.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IEventBus {
    private final List<Map.Entry<Method, Object>> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            // Listeners run with no priority ordering, unlike Forge.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(Map.entry(method, target));
            }
        }
    }

    public boolean post(Object event) {
        for (Map.Entry<Method, Object> listener : listeners) {
            if (listener.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.getKey().invoke(listener.getValue() instanceof Class ? null : listener.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        // Always false here, whereas Forge's post returns true when a cancelable event was
        // canceled.
        return false;
    }
}
