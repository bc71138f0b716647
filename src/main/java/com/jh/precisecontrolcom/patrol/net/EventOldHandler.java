package com.jh.precisecontrolcom.patrol.net;

import com.jh.eventControler.EventControler;

/**
 * Hands the patrol filters' choices on as events on the app's event bus.
 */
public class EventOldHandler {

    /**
     * onStoreChoicedTrue is the sole constant.
     */
    public enum Event {
        onStoreChoicedTrue
    }

    /**
     * Immutable: every field is final and set once in the constructor.
     */
    public static class OldEvent {
        private final Event event;
        private final int code;
        private final Object data;
        private final Object sender;

        public OldEvent(Event event, int code, Object data, Object sender) {
            this.event = event;
            this.code = code;
            this.data = data;
            this.sender = sender;
        }

        public Event getEvent() {
            return event;
        }

        public int getCode() {
            return code;
        }

        public Object getData() {
            return data;
        }

        public Object getSender() {
            return sender;
        }
    }

    public static void notifyEvent(Event event, int code, Object data, Object sender) {
        // Posts a new OldEvent on every call. Code, data and sender are passed through unchanged,
        // null included.
        EventControler.getDefault().post(new OldEvent(event, code, data, sender));
    }
}
