package com.jh.common.hotfix;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexClassLoader;

/**
 * Loads a downloaded patch dex ahead of the app's own classes: the patch's dex elements are put in
 * front of those of the app's class loader, so a patched class is found first.
 */
public class HotFixManager {
    private final Context context;

    public HotFixManager(Context context) {
        this.context = context;
    }

    /** Returns whether the patch was put in place; a missing file or a class loader without dex elements gives false. */
    public boolean fixDex(File dexFile) {
        if (dexFile == null || !dexFile.exists()) {
            return false;
        }
        try {
            ClassLoader appLoader = context.getClassLoader();
            // The app's private directory serves as the patch's optimized-dex directory.
            File optimized = context.getDir("odex_opt", Context.MODE_PRIVATE);
            DexClassLoader patchLoader = new DexClassLoader(dexFile.getAbsolutePath(),
                    optimized.getAbsolutePath(), null, appLoader);
            // pathList and dexElements are platform internals reached by reflection. If a platform
            // names them otherwise, the catch returns false.
            Object appPathList = getField(BaseDexClassLoader.class, appLoader, "pathList");
            Object patchPathList = getField(BaseDexClassLoader.class, patchLoader, "pathList");
            Field elementsField = appPathList.getClass().getDeclaredField("dexElements");
            elementsField.setAccessible(true);
            Object patch = elementsField.get(patchPathList);
            Object app = elementsField.get(appPathList);
            int patchLength = Array.getLength(patch);
            int appLength = Array.getLength(app);
            // The joined array takes the element type of the app's array, or setting the field
            // would fail.
            Object joined = Array.newInstance(app.getClass().getComponentType(), patchLength + appLength);
            // Patch elements come first. Example: 1 patch and 3 app elements give 4, the patch at
            // index 0. Classes loaded before this call stay as they were. Calling again puts the
            // patch in front again.
            System.arraycopy(patch, 0, joined, 0, patchLength);
            System.arraycopy(app, 0, joined, patchLength, appLength);
            elementsField.set(appPathList, joined);
            return true;
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
            return false;
        }
    }

    private static Object getField(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
