package com.jh.jhpicture.imagealbum.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

/** A video's first frame, saved as a JPEG beside the video, to show as its cover. */
public class VideoThumbnail {
    /** The cover's path, or null when the frame could not be read or written. */
    public static String getAndSaveVideoThumb(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            // Written beside the video as its name plus "_thumb.jpg", e.g. "a.mp4_thumb.jpg". An
            // existing file of that name is overwritten.
            File thumb = new File(videoPath + "_thumb.jpg");
            FileOutputStream out = new FileOutputStream(thumb);
            try {
                // JPEG quality 80 out of 100.
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
            return thumb.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Release has its own try, so a failing release cannot replace the path already
            // returned.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
