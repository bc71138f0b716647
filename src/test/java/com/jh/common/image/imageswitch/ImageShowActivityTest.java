package com.jh.common.image.imageswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jh.gongchengnew.R;
import com.jh.testing.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picture viewers, opened as the app opens them: one page a picture, the counter, a tap closes it; in the
 * picture and video viewer an .mp4 page shows the video in place of the picture; the turnable viewer turns.
 */
public class ImageShowActivityTest extends ScreenTest {

    /**
     * JUnit creates a new instance for each test, so each test reads only the intents that it
     * started.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Checks that the next started intent targets the expected screen, then builds the screen from
     * that intent so its extras reach it.
     */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void picturesShowOnePageEachAndATapCloses() {
        ImageShowActivity.startViewPic(caller,
                Arrays.asList("http://127.0.0.1:8080/a.png", "http://127.0.0.1:8080/b.png"), 1, true);
        ImageShowActivity screen = open(ImageShowActivity.class);

        ViewPager pager = screen.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.tv_img_num)).getText().toString());
        PhotoView page = (PhotoView) ((ViewPagerAdapter) pager.getAdapter()).getView(1);
        // A tap on the picture closes the viewer.
        page.getOnViewTapListener().onViewTap(page, 1, 1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anMp4PageShowsTheVideoInsteadOfThePicture() {
        ImageAndVideoShowActivity.startViewPic(caller,
                new ArrayList<>(Arrays.asList("http://127.0.0.1:8080/a.png", "http://127.0.0.1:8080/b.mp4")), 1, true);
        ImageAndVideoShowActivity screen = open(ImageAndVideoShowActivity.class);

        ViewPager pager = screen.findViewById(R.id.vp);
        View video = ((ViewPagerAdapter) pager.getAdapter()).getView(1);
        View picture = ((ViewPagerAdapter) pager.getAdapter()).getView(0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_video_layout).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.pv_img).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.rl_video_layout).getVisibility());
        assertEquals(View.VISIBLE, picture.findViewById(R.id.pv_img).getVisibility());
        // This field shows the total number of pages.
        assertEquals("2", ((TextView) screen.findViewById(R.id.iv_news_showphoto_title_tv3)).getText().toString());
    }

    @Test
    public void theTurnableViewerCountsThePicturesAndTurns() {
        ImageShowLandActivity.startViewPic(caller,
                Arrays.asList("http://127.0.0.1:8080/a.png", "http://127.0.0.1:8080/b.png"), 0, true, false);
        ImageShowLandActivity screen = open(ImageShowLandActivity.class);

        ViewPager pager = screen.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1", ((TextView) screen.findViewById(R.id.iv_news_showphoto_title_tv1)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.iv_news_showphoto_title_tv3)).getText().toString());
        // The rotate button asks for landscape orientation.
        screen.findViewById(R.id.include_nav_rotate_button_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }
}
