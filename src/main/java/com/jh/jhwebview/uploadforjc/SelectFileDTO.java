package com.jh.jhwebview.uploadforjc;

/** A file that was uploaded for a page, as the page gets it: local path, uploaded address, file data. */
public class SelectFileDTO {
    /**
     * Both addresses are null until set.
     */
    private String localUrl;
    private String webUrl;
    private String attachmentId;
    private String fileName;
    private String fileRealName;
    private String fileExtension;
    /**
     * A float holds whole numbers exactly only up to 16,777,216; 16,777,217 reads back as
     * 16,777,216.
     */
    private float fileSize;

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

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileRealName() {
        return fileRealName;
    }

    public void setFileRealName(String fileRealName) {
        this.fileRealName = fileRealName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public float getFileSize() {
        return fileSize;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }
}
