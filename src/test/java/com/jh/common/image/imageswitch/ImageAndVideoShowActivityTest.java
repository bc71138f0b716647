package com.jh.common.image.imageswitch;

import static org.junit.Assert.assertEquals;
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

import java.util.ArrayList;
import java.util.Arrays;

/** The picture and video viewer: an .mp4 page shows the video in place of the picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ImageAndVideoShowActivityTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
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
        assertEquals("2", ((TextView) screen.findViewById(R.id.iv_news_showphoto_title_tv3)).getText().toString());
    }
}
