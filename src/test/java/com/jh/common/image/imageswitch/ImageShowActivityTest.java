package com.jh.common.image.imageswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** The picture viewer, opened as the app opens it: one page a picture, the counter, a tap closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ImageShowActivityTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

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
        page.getOnViewTapListener().onViewTap(page, 1, 1);
        assertTrue(screen.isFinishing());
    }
}
