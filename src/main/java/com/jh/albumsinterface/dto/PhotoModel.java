/*
 * Serializable bean for one picked item, holding its local and web paths, a selection flag, an
 * upload result flag, an int type, and a video-first path with its own flag. Both flags and the
 * type have plain defaults except the upload result.
 */
package com.jh.albumsinterface.dto;

import java.io.Serializable;

/**
 * Description : 照片Model类
 */

public class PhotoModel implements Serializable {
    private String localPath;
    private String webPath;
    private boolean isSelected;
    /**
     * Defaults to true, so an item counts as uploaded until setUploadSuccessed(false) is called.
     */
    private boolean isUploadSuccessed = true;
    private boolean isVideoFirstPath = false;
    private int photoType;
    private String videoFirstPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isUploadSuccessed() {
        return isUploadSuccessed;
    }

    public void setUploadSuccessed(boolean uploadSucess) {
        isUploadSuccessed = uploadSucess;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public boolean isVideoFirstPath() {
        return isVideoFirstPath;
    }

    /**
     * Two overloads share this name: the boolean one sets the flag and the String one below sets
     * the path. They are independent, so setting the path does not set the flag.
     */
    public void setVideoFirstPath(boolean videoFirstPath) {
        isVideoFirstPath = videoFirstPath;
    }

    public String getVideoFirstPath() {
        return videoFirstPath;
    }

    public void setVideoFirstPath(String videoFirstPath) {
        this.videoFirstPath = videoFirstPath;
    }
}
