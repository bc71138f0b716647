package com.jh.jhpicture.imagealbum.utils;

import android.webkit.MimeTypeMap;

/** The kind of a file, from its name's extension. */
public class MimeTypeUtil {
    public static boolean isVideoFile(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        // Uses the text after the last dot, lower-cased, so "clip.MP4" looks up "mp4". An unknown
        // extension gives null, and so false.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
        return type != null && type.startsWith("video/");
    }
}
