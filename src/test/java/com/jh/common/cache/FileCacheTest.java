package com.jh.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jh.common.app.application.AppSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** A URL maps to one cache file, which holds what was written there and counts in the cache size. */
@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

    @Test
    public void urlMapsToAStableFileThatStoresAndReadsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FileCache.getInstance is called only after AppSystem holds the application context.
        AppSystem.getInstance().setContext(app);
        FileCache cache = FileCache.getInstance(app);
        String url = "http://127.0.0.1/pics/a.jpg?size=2";

        String path = cache.getLocalFileAbsoluteName(url, FileCache.FileEnum.IMAGE);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write("image".getBytes());
        }

        // A second, separate instance returns the same path, so the name depends only on the URL
        // and the type, not on instance state.
        assertEquals(path, new FileCache().getLocalFileAbsoluteName(url, FileCache.FileEnum.IMAGE));
        assertTrue(path.endsWith(".jpg"));
        assertEquals("image", new String(Files.readAllBytes(new File(path).toPath())));
        // The type is part of the result: the same URL under TEMP gives a different path.
        assertNotEquals(path, cache.getLocalFileAbsoluteName(url, FileCache.FileEnum.TEMP));
        // A bare file name keeps its name under TEMP.
        assertEquals("b.jpg", new File(cache.getLocalFileAbsoluteName("b.jpg", FileCache.FileEnum.TEMP)).getName());
        // 5 is the byte length of "image", the only file written here.
        assertEquals(5, cache.getFileCacheSize());
    }
}
