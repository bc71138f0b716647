package com.jh.download.dbcontrol.bean;

/**
 * 一个下载任务在库中的记录
 */
public class SQLDownLoadInfo {
    private String taskID;
    private String userID;
    private String url;
    private String fileName;
    private String filePath;
    /**
     * Whole sizes as the download listener reports them; both are 0 until reported.
     */
    private long fileSize;
    private long downloadSize;
    /**
     * System.currentTimeMillis() when the download finished; 0 while it is unfinished.
     */
    private long downloadTime;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
