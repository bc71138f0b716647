package com.jh.jhwebview.imgselect.dto;

/** A picture or video that was picked for a page, as the page gets it: local path, uploaded address, file data. */
public class SelectImgDTO {
    private boolean isVideo;
    private String localUrl;
    private String webUrl;
    private String realUrl;
    private String attachmentId;
    private String fileName;
    private String fileRealName;
    private String fileExtension;
    private float fileSize;

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileRealName(String fileRealName) {
        this.fileRealName = fileRealName;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }
}
