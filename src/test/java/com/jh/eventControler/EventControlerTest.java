package com.jh.eventControler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventControlerTest {

    static class Done {
    }

    public static class Receiver {
        final List<Object> got = new ArrayList<Object>();

        /**
         * Delivered on the posting thread, so the String arrives during post.
         */
        public void onEvent(String event) {
            got.add(event);
        }

        /**
         * Delivered through the main looper; the test must idle it before Done is seen.
         */
        public void onEventMainThread(Done event) {
            got.add(event);
        }

        /**
         * postEventPro returns what the subscriber's onEventPostPro answers for that event's type.
         */
        public boolean onEventPostPro(Done event) {
            return true;
        }

        public boolean onEventPostPro(String event) {
            return false;
        }
    }

    @Test
    public void deliversToRegisteredSubscribersOnly() {
        EventControler bus = EventControler.getDefault();
        Receiver receiver = new Receiver();
        bus.register(receiver);
        bus.post("hello");
        Done done = new Done();
        bus.post(done);
        ShadowLooper.idleMainLooper();
        assertEquals(2, receiver.got.size());
        // The String is delivered first, in posting order.
        assertEquals("hello", receiver.got.get(0));
        assertTrue(bus.postEventPro(done));
        assertFalse(bus.postEventPro("not taken"));

        bus.unregister(receiver);
        bus.post("late");
        assertEquals(2, receiver.got.size());
        assertFalse(bus.isRegistered(receiver));
        // With no subscriber left, postEventPro answers false.
        assertFalse(bus.postEventPro(done));
    }

    @Test
    public void stickyEventReachesALaterSubscriber() {
        EventControler.getDefault().postSticky("kept");
        Receiver receiver = new Receiver();
        // The kept event reaches the new subscriber during registration, without idling.
        EventControler.getDefault().registerSticky(receiver);
        assertEquals("kept", receiver.got.get(0));
        // The default bus is shared, so the receiver is removed before other tests run.
        EventControler.getDefault().unregister(receiver);
    }
}
