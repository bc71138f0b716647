package com.jh.jhstyle.view;

import static org.junit.Assert.assertEquals;

import com.jh.gongchengnew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Taps on the back icon and the title reach the screen's listener. */
@RunWith(RobolectricTestRunner.class)
public class JHTitleBarTest {

    @Test
    public void clicksReachTheListener() {
        JHTitleBar bar = new JHTitleBar(RuntimeEnvironment.getApplication());
        StringBuilder clicks = new StringBuilder();
        bar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                clicks.append("left ");
            }

            @Override
            public void onCenterClick() {
                clicks.append("center ");
            }
        });
        bar.setTitleText("Title");

        bar.findViewById(R.id.jhtitlebar_left).performClick();
        bar.findViewById(R.id.jhtitlebar_title).performClick();

        // Each tap reaches the listener once, in tap order. The trailing space comes from the
        // appends.
        assertEquals("left center ", clicks.toString());
    }
}
