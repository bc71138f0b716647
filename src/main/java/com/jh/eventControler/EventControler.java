package com.jh.eventControler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The app's event bus: subscribers receive events in their onEvent, onEventMainThread,
 * onEventBackgroundThread and onEventAsync methods (EventBus does the delivery).
 */
public class EventControler {
    private static final EventControler instance = new EventControler();
    private final EventBus bus = new EventBus();

    public static EventControler getDefault() {
        return instance;
    }

    /** A subscriber with no onEvent methods (some screens register all the same) receives nothing. */
    public void register(Object subscriber) {
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    public void registerSticky(Object subscriber) {
        bus.registerSticky(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    /** Whether any subscriber takes this event. */
    public boolean postEventPro(Object event) {
        return bus.hasSubscriberForEvent(event.getClass());
    }
}
