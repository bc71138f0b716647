package com.jh.jhpicture.imagealbum.model;

import java.io.Serializable;

/**
 * One picture or video of the album: its file, whether it is picked, when it was taken, how long
 * it plays, and its type (1 picture, 2 video) with the video's thumbnail.
 */
public class SingleImageModel implements Serializable {
    public String path;
    public boolean isPicked;
    public long date;
    public long duration;
    public int type;
    /**
     * Null until setThumbnailPath is called; the constructor never sets it.
     */
    public String thumbnailPath;

    /**
     * The album query builds models unpicked; the big-picture fallback builds them picked.
     */
    public SingleImageModel(String path, boolean isPicked, long date, long duration, int type) {
        this.path = path;
        this.isPicked = isPicked;
        this.date = date;
        this.duration = duration;
        this.type = type;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
