package com.jh.eventControler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: subscribers receive events in their onEvent, onEventMainThread,
 * onEventBackgroundThread and onEventAsync methods (EventBus does the delivery), and answer
 * postEventPro in their {@code boolean onEventPostPro(event)} methods.
 */
public class EventControler {
    /**
     * The one shared bus: components register and post through it.
     */
    private static final EventControler instance = new EventControler();
    /**
     * A private EventBus rather than the library default, so only subscribers registered here
     * receive these posts.
     */
    private final EventBus bus = new EventBus();
    /**
     * Copy-on-write, so a subscriber may register or unregister while postEventPro is iterating.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<Object>();

    public static EventControler getDefault() {
        return instance;
    }

    /**
     * A subscriber may also have onEvent methods that EventBus does not deliver to (onEventPostPro,
     * onEventSync, ...): EventBus is told to pass over them. A subscriber with no method that EventBus
     * delivers to (some screens register all the same) receives only what postEventPro hands it.
     */
    public void register(Object subscriber) {
        register(subscriber, false);
    }

    public void registerSticky(Object subscriber) {
        register(subscriber, true);
    }

    private void register(Object subscriber, boolean sticky) {
        try {
            // Reaches into EventBus's private fields by name. If the library renames them, every
            // register throws IllegalStateException.
            Field finderField = EventBus.class.getDeclaredField("subscriberMethodFinder");
            finderField.setAccessible(true);
            Object finder = finderField.get(bus);
            Field skipField = finder.getClass().getDeclaredField("skipMethodVerificationForClasses");
            skipField.setAccessible(true);
            Map<Class<?>, Class<?>> skip = (Map<Class<?>, Class<?>>) skipField.get(finder);
            // The class and each superclass are skipped, because inherited onEvent methods are
            // checked against their declaring class.
            for (Class<?> c = subscriber.getClass(); c != null; c = c.getSuperclass()) {
                skip.put(c, c);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // No duplicates, so a second register does not make postEventPro call a subscriber twice.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
        try {
            if (sticky) {
                bus.registerSticky(subscriber);
            } else {
                bus.register(subscriber);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reflects this list, not the bus: true even for a subscriber the bus rejected.
     */
    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
        // The bus may not hold a subscriber it rejected at registration.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    /** Hands the event to each subscriber's onEventPostPro for it; whether one of them took it. */
    public boolean postEventPro(Object event) {
        boolean handled = false;
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.getName().equals("onEventPostPro") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        handled |= Boolean.TRUE.equals(method.invoke(subscriber, event));
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return handled;
    }
}
