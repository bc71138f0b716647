package com.jh.common.image.imageswitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.jh.common.application.PublicApplication;
import com.jh.gongchengnew.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/** The viewer's save button fetches the picture shown (from 127.0.0.1) into the phone's picture folder; a server error saves nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ImageShowSaveTest {
    /**
     * The save only has to write these bytes back unchanged.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Files in the PhotoWallFalls folder of external storage. A folder that does not exist yet
     * counts as no files.
     */
    private static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "PhotoWallFalls").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void thePictureShownIsSavedAndAMissingOneIsNot() throws Exception {
        // A server of its own, so it can send an image/png content type and a 404 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // With a length of -1, HttpServer sends no response body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? PNG.length : -1);
            if (found) {
                exchange.getResponseBody().write(PNG);
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            // The missing picture is at 0 and a.png at 1. Starting at 1 makes a.png the one shown.
            ImageShowActivity.startViewPic(caller, Arrays.asList(base + "/missing.png", base + "/a.png"), 1);
            ImageShowActivity screen = Robolectric.buildActivity(ImageShowActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();

            screen.findViewById(R.id.include_nav_save_button_save).performClick();
            // The save runs off the main thread and reports through it. The loop idles the main
            // looper for up to 5 s.
            for (int i = 0; i < 100 && saved().length == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, saved().length);
            assertArrayEquals(PNG, Files.readAllBytes(saved()[0].toPath()));

            ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(0);
            // The page is turned to the missing picture. The toast is reset so that the one
            // awaited comes from this second save.
            ShadowToast.reset();
            screen.findViewById(R.id.include_nav_save_button_save).performClick();
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
            // Still one file: the failed save wrote nothing.
            assertEquals(1, saved().length);
        } finally {
            server.stop(0);
        }
    }
}
