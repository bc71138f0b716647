package com.video.monitor.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

/** Every view-binding class of the part finds each view it names, with its type, in its layout. */
@RunWith(RobolectricTestRunner.class)
public class VideoBindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // This relative path resolves only when the tests run from the module directory. If the
        // directory is missing, list() gives null and the loop throws.
        File dir = new File("src/main/java/com/video/monitor/databinding");
        int count = 0;
        for (String name : dir.list()) {
            // Every file in that folder must be named after a binding class in the package.
            Class<?> binding = Class.forName("com.video.monitor.databinding." + name.replace(".java", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            assertNotNull(name, inflate.invoke(null, inflater));
            count++;
        }
        // The count guards against the folder listing fewer files than expected. Adding or
        // removing a binding means changing 38.
        if (count != 38) {
            throw new AssertionError("bindings: " + count);
        }
    }
}
