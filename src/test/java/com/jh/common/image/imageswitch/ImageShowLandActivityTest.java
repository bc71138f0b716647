package com.jh.common.image.imageswitch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jh.common.application.PublicApplication;
import com.jh.gongchengnew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The turnable picture viewer: the pictures counted, and the turn button turns the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ImageShowLandActivityTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private ImageShowLandActivity open() {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImageShowLandActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ImageShowLandActivity.class, intent).setup().get();
    }

    @Test
    public void theTurnableViewerCountsThePicturesAndTurns() {
        ImageShowLandActivity.startViewPic(caller,
                Arrays.asList("http://127.0.0.1:8080/a.png", "http://127.0.0.1:8080/b.png"), 0, true, false);
        ImageShowLandActivity screen = open();

        ViewPager pager = screen.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1", ((TextView) screen.findViewById(R.id.iv_news_showphoto_title_tv1)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.iv_news_showphoto_title_tv3)).getText().toString());
        screen.findViewById(R.id.include_nav_rotate_button_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }
}
