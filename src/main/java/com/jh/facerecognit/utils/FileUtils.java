package com.jh.facerecognit.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.jh.jhpicture.imagezip.OnZipStateListener;
import com.jh.video.utils.VideoFileUtils;

/**
 * Files of the face screens: the directory that face photos are written to and their compressed
 * saving.
 */
public class FileUtils {
    /**
     * A copy of VideoFileUtils.DEFAULT_DIR. It follows a directory change only when that change is
     * made through setFileDir here.
     */
    public static String DEFAULT_DIR = VideoFileUtils.DEFAULT_DIR;

    public static void setFileDir(String sessionDir, String moduleDir, boolean mkdirs) {
        VideoFileUtils.setFileDir(sessionDir, moduleDir, mkdirs);
        // Re-read after the call so this copy matches the new directory.
        DEFAULT_DIR = VideoFileUtils.DEFAULT_DIR;
    }

    public static boolean fileExist(String path) {
        return VideoFileUtils.fileExist(path);
    }

    /**
     * Compression and writing happen in VideoFileUtils. The listener hears how the save ended.
     */
    public static void saveZipBitmap(Context context, String path, Bitmap bitmap, OnZipStateListener listener) {
        VideoFileUtils.saveZipBitmap(context, path, bitmap, listener);
    }

    /** Saves the photo on the device only; it is the same compressed save. */
    public static void saveZipBitmaptoLocal(Context context, String path, Bitmap bitmap, OnZipStateListener listener) {
        VideoFileUtils.saveZipBitmap(context, path, bitmap, listener);
    }
}
