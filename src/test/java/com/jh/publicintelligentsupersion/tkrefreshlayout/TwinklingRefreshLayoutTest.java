package com.jh.publicintelligentsupersion.tkrefreshlayout;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The refresh layout tells its listener when it refreshes and when it loads more. */
@RunWith(RobolectricTestRunner.class)
public class TwinklingRefreshLayoutTest {
    private TwinklingRefreshLayout layout;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        layout = new TwinklingRefreshLayout(RuntimeEnvironment.getApplication());
        // The added view is the content that the pulls move.
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshes++;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loads++;
            }
        });
    }

    /**
     * Down, two moves and up, 10 ms apart, so the pull comes in steps instead of one jump. Y grows
     * downwards, so fromY below toY pulls down.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void startRefreshCallsTheListenerOnceUntilFinished() {
        layout.startRefresh();
        // A second start while the first is still refreshing is ignored.
        layout.startRefresh();
        assertEquals(1, refreshes);

        // Finishing ends the refresh, so the next start counts again.
        layout.finishRefreshing();
        layout.startRefresh();
        assertEquals(2, refreshes);
    }

    @Test
    public void disabledRefreshDoesNotCallTheListener() {
        layout.setEnableRefresh(false);
        layout.startRefresh();
        drag(0, 600);
        assertEquals(0, refreshes);
    }

    @Test
    public void pullingDownFarEnoughRefreshesAndPullingUpLoadsMore() {
        // 30 pixels is too short to refresh; 600 is far enough.
        drag(0, 30);
        assertEquals("a short pull springs back", 0, refreshes);

        drag(0, 600);
        assertEquals(1, refreshes);
        // Ends the refresh so the pull up starts from rest.
        layout.finishRefreshing();

        // From 600 up to 0 drags upwards, which loads more.
        drag(600, 0);
        assertEquals(1, loads);
    }

    @Test
    public void disabledLoadMoreDoesNotLoad() {
        layout.setEnableLoadmore(false);
        drag(600, 0);
        assertEquals(0, loads);
    }
}
