/*
 * Static helpers: one finds, and creates if needed, the DCIM/Camera folder on shared external
 * storage. The other converts density-independent pixels to whole pixels using the given context
 * or, if it is null, the application context.
 */
package com.jh.gHotlineReport.utils;

import android.content.Context;
import android.os.Environment;

import com.jh.common.app.application.AppSystem;

import java.io.File;

public class Utils {
    /**
     * Returns the folder path with a trailing separator, or null when storage is not mounted or
     * mkdirs fails.
     */
    public static String getsaveDirectory() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String exsitsdPath =  Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
                    + File.separator;
            File file = new File(exsitsdPath);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                if (!mkdirs){
                    return null;
                }
            }
            return exsitsdPath;
        } else {
            return null;
        }
    }

    public static int dp2px(Context context, float dpValue) {
        float scale;
        if (context != null) {
            scale = context.getResources().getDisplayMetrics().density;
        } else {
            scale = AppSystem.getInstance().getContext().getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dpValue * scale + (float) 0.5);
    }
}
