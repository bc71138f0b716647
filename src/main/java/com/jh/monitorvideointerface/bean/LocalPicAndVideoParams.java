/*
 * Plain public-field holder pairing a media item's local paths and remote URLs, with a video flag.
 */
package com.jh.monitorvideointerface.bean;

public class LocalPicAndVideoParams {
    public String url;
    public String thumbnail;
    public boolean isVideo;
    public String videoPath;
    public double videoLength;
    public String path;
    public String videoUrl;
}
