package com.jh.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.jh.jhpicture.imagezip.OnZipStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the recording screens: the directory that photos, clips and their first frames are
 * written to, the compressed saving of a bitmap, and stream copies.
 */
public class VideoFileUtils {
    /** Directory of the current recording session, ending with "/". */
    public static String DEFAULT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jh/";

    /**
     * Points DEFAULT_DIR at the module folder and the session folder under it, and makes the
     * directories when mkdirs is true.
     */
    public static void setFileDir(String sessionDir, String moduleDir, boolean mkdirs) {
        // The module and session names are joined as given, so each should end with "/" to keep
        // DEFAULT_DIR ending in one.
        DEFAULT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jh/" + moduleDir + sessionDir;
        if (mkdirs) {
            new File(DEFAULT_DIR).mkdirs();
        }
    }

    public static boolean fileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Saves the bitmap compressed (JPEG, quality 80) to path; false when it can't be written. */
    public static boolean saveZipBitmap(Context context, String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        // Makes missing parent directories, such as a new session folder.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The stream is closed whether or not compress succeeds.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Same as saveZipBitmap, telling the listener when it starts and how it ended. */
    public static void saveZipBitmap(Context context, String path, Bitmap bitmap, OnZipStateListener listener) {
        // onStart always comes first, then exactly one of onSuccess or onError, on the caller's
        // thread.
        listener.onStart();
        if (saveZipBitmap(context, path, bitmap)) {
            listener.onSuccess(new File(path));
        } else {
            listener.onError(new IOException("can't save " + path));
        }
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // 8 KB at a time until the end; neither stream is closed here.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
