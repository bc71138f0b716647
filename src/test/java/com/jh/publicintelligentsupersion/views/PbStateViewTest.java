package com.jh.publicintelligentsupersion.views;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The state view shows "no data" or "no network", and a tap asks to load again when allowed. */
@RunWith(RobolectricTestRunner.class)
public class PbStateViewTest {
    private PbStateView view;
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        view = new PbStateView(RuntimeEnvironment.getApplication());
        // Starts hidden, so the check below shows that setting a state makes the view visible.
        view.setVisibility(View.GONE);
        view.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                calls.append("net;");
            }

            @Override
            public void refreshForNoData() {
                calls.append("data;");
            }
        });
    }

    @Test
    public void eachStateShowsItselfAndRefreshesOnlyWhenAllowed() {
        // false forbids the refresh tap: the view shows, but a click calls nothing.
        view.setNoDataShow(false);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        assertEquals("", calls.toString());

        // true allows it, and each state calls its own handler.
        view.setNoDataShow(true);
        view.performClick();
        view.setNoNetWorkShow(true);
        view.performClick();
        assertEquals("data;net;", calls.toString());

        // Once hidden, a click calls neither handler.
        view.hideAllView();
        view.performClick();
        assertEquals("data;net;", calls.toString());
    }

    @Test
    public void theHintIsShownInTheNoDataState() {
        view.setPlaceHint("nothing here");
        view.setNoDataShow(false);
        // The hint is the second child of the view.
        android.widget.TextView hint = (android.widget.TextView) view.getChildAt(1);
        assertEquals("nothing here", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Switching to the no-network state hides the hint.
        view.setNoNetWorkShow(false);
        assertEquals(View.GONE, hint.getVisibility());
    }
}
