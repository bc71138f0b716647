package com.jh.jhwebview.imgselect.dto;

/** A picture or video to upload for a page: where it is on the device, and the file that is sent. */
public class UpLoadImageDTO {
    private String localUrl;
    private String uploadUrl;

    /**
     * This is a plain holder, and either path stays null until it is set.
     */
    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
