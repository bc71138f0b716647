package com.jh.video.media;

import android.media.MediaPlayer;

/**
 * Plays a video for the preview screen and tells its state to a callback.
 */
public class MediaPlayerWrapper {

    public interface IMediaCallback {
        void onVideoPrepare();

        void onVideoStart();

        /**
         * Carries the file's path, rotation, size and length (see VideoInfo).
         */
        void onVideoChanged(VideoInfo info);

        void onVideoPause();

        void onCompletion(MediaPlayer mp);
    }
}
