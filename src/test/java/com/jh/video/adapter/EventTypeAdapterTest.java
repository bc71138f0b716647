package com.jh.video.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.video.model.res.GetClassifiEventBean;
import com.video.monitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Choosing the event of a report on the preview screen: one at a time, a second tap clears it. */
@RunWith(RobolectricTestRunner.class)
public class EventTypeAdapterTest {

    @Test
    public void oneEventIsChosenAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GetClassifiEventBean.DataBean.EventListBean> events = new ArrayList<>();
        // Seven events, more than the five a closed list shows.
        for (int i = 0; i < 7; i++) {
            GetClassifiEventBean.DataBean.EventListBean event = new GetClassifiEventBean.DataBean.EventListBean();
            event.setEventName("event " + i);
            events.add(event);
        }
        EventTypeAdapter adapter = new EventTypeAdapter(activity, events, R.layout.item_rcy_event_bottom);
        final List<Boolean> states = new ArrayList<>();
        adapter.setOnClickState(new EventTypeAdapter.OnClickState() {
            @Override
            public void onClickStateChange(boolean check) {
                states.add(check);
            }
        });
        // A closed list shows at most 5 events, and an open one shows all 7.
        assertEquals(5, adapter.getItemCount());
        adapter.setIsOpen(true);
        assertEquals(7, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(activity);
        BaseRecycleHolder first = adapter.onCreateViewHolder(parent, 0);
        // Two holders are bound to positions 1 and 4, so taps on either can be told apart.
        adapter.onBindViewHolder(first, 1);
        BaseRecycleHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 4);

        first.itemView.performClick();
        assertSame(events.get(1), adapter.getClickData());
        // Tapping another event moves the choice to it and clears the first one's flag.
        second.itemView.performClick();
        assertSame(events.get(4), adapter.getClickData());
        assertFalse(events.get(1).isSelect());
        assertTrue(events.get(4).isSelect());

        // Tapping the chosen event again clears the choice, so getClickData gives null.
        second.itemView.performClick();
        assertNull(adapter.getClickData());
        assertFalse(events.get(4).isSelect());
        // The listener hears every change: chosen, chosen, cleared.
        assertEquals("[true, true, false]", states.toString());
    }
}
