package com.jh.video.media;

/**
 * What a video file holds: its path, rotation, size and length in milliseconds.
 */
public class VideoInfo {
    public String path;
    public int rotation;
    public int width;
    public int height;
    /**
     * Milliseconds; an int holds up to about 24.8 days.
     */
    public int duration;
}
