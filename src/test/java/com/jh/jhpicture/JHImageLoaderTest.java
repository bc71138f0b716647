package com.jh.jhpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.jh.gongchengnew.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.testing.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An image is loaded into the view, reshaped to a circle or a square, and the listener hears of it. */
public class JHImageLoaderTest extends ScreenTest {

    @Test
    public void loadsIntoTheViewAndReports() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        StringBuilder states = new StringBuilder();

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
        long end = System.currentTimeMillis() + 10000;
        while (!states.toString().endsWith("succeed") && !states.toString().contains("failed")
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(states.toString(), states.toString().equals("started 0.0 1.0 succeed"));
        assertTrue(view.getDrawable() != null);
    }

    @Test
    public void asSquareCropsToASquareForAWideSize() throws Exception {
        ImageView view = new ImageView(Robolectric.buildActivity(Activity.class).setup().get());
        JHImageLoader.with(view.getContext()).url(R.drawable.activity_loading_first).asSquare().override(40, 20).into(view);
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
    }
}
