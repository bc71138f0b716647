package com.jh.jhpicture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.jh.gongchengnew.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An image is loaded into the view, reshaped to a circle, and the listener hears of it. */
@RunWith(RobolectricTestRunner.class)
public class JHImageLoaderTest {

    @Test
    public void loadsIntoTheViewAndReports() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        StringBuilder states = new StringBuilder();

        // A local drawable resource, so the load needs no network.
        JHImageLoader.with(activity).url(R.drawable.activity_loading_first).asCircle()
                .setLoadStateListener(new ImageLoadStateListener() {
                    @Override
                    public void onLoadStarted(Object model) {
                        states.append("started ");
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        states.append("failed ");
                    }

                    @Override
                    public void onLoading(float progress) {
                        states.append(progress).append(' ');
                    }

                    @Override
                    public void onLoadSucceed(Drawable drawable) {
                        states.append("succeed");
                    }
                }).override(40, 40).into(view);
        // Results are posted to the main looper, so it is idled each round. The wait ends on
        // success, on failure, or after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!states.toString().endsWith("succeed") && !states.toString().contains("failed")
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The exact sequence is required. A failure, a missing start, or a different set of
        // progress steps breaks the match.
        assertTrue(states.toString(), states.toString().equals("started 0.0 1.0 succeed"));
        assertTrue(view.getDrawable() != null);
    }
}
