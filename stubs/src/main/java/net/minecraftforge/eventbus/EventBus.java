// Stand-in: the event bus: listeners in registration order, the rest skipped once the event is canceled.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        // Only a Class is accepted, and only its static methods count; Forge's register also takes
        // an object and subscribes its instance @SubscribeEvent methods, while an object passed
        // here fails this cast with ClassCastException.
        Class<?> cls = (Class<?>) target;
        int found = 0;
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            }
            m.setAccessible(true);
            listeners.add(new MethodListener(m));
            found++;
        }
        if (found == 0) {
            throw new IllegalArgumentException(cls.getName() + " has no static @SubscribeEvent methods");
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge works out the lambda's event type when the listener is added and throws then if it
        // cannot; this stub learns it by trying the listener at post time.
        listeners.add(new TriedListener(listener, null));
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new TypedListener(eventType, listener));
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, Consumer<T> listener) {
        listeners.add(new TriedListener(listener, genericType));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // Forge orders listeners by EventPriority and still calls those marked
            // receiveCanceled; this stub keeps registration order and stops at the first cancel.
            if (event.isCanceled()) break;
            l.handle(event);
        }
        return event.isCanceled();
    }

    private static boolean genericFits(Event event, Type filter) {
        return filter == null || event instanceof GenericEvent<?> g && filter.equals(g.getGenericType());
    }

    private interface Listener {
        void handle(Event event);
    }

    private record MethodListener(Method method) implements Listener {
        public void handle(Event event) {
            if (!method.getParameterTypes()[0].isInstance(event)) return;
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException r) throw r;
                if (cause instanceof Error err) throw err;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private record TypedListener(Class<?> type, Consumer<?> consumer) implements Listener {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void handle(Event event) {
            if (type.isInstance(event)) ((Consumer) consumer).accept(event);
        }
    }

    /** For lambdas and method references, whose parameter type reflection cannot tell: the cast the lambda does decides. */
    private static final class TriedListener implements Listener {
        private final Consumer<?> consumer;
        private final Type filter;
        private final Map<Class<?>, Boolean> fits = new ConcurrentHashMap<>();

        TriedListener(Consumer<?> consumer, Type filter) {
            this.consumer = consumer;
            this.filter = filter;
        }

        public void handle(Event event) {
            if (!genericFits(event, filter) || Boolean.FALSE.equals(fits.get(event.getClass()))) return;
            try {
                tryAccept(event);
                fits.put(event.getClass(), true);
            } catch (ClassCastException e) {
                if (!castAtEntry(e.getStackTrace()) || Boolean.TRUE.equals(fits.get(event.getClass()))) throw e;
                fits.put(event.getClass(), false);
            }
        }

        /** The failed cast is the lambda's own first step when the next frame is tryAccept (lambda frames are usually hidden);
         *  an exception the JIT threw without a trace counts as such too. */
        private static boolean castAtEntry(StackTraceElement[] st) {
            if (st.length == 0) return true;
            int i = st[0].getClassName().contains("$$Lambda") ? 1 : 0;
            return st.length > i && st[i].getClassName().equals(TriedListener.class.getName()) && st[i].getMethodName().equals("tryAccept");
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void tryAccept(Event event) {
            ((Consumer) consumer).accept(event);
        }
    }
}
