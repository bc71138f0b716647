package com.jh.download;

/**
 * 下载列表中的一项
 */
public class TaskInfo {
    private String taskID;
    private String fileName;
    private long fileSize;
    private long downFileSize;
    /**
     * Taken from the manager's running set when the list is built.
     */
    private boolean isOnDownloading;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownFileSize() {
        return downFileSize;
    }

    public void setDownFileSize(long downFileSize) {
        this.downFileSize = downFileSize;
    }

    public boolean isOnDownloading() {
        return isOnDownloading;
    }

    public void setOnDownloading(boolean onDownloading) {
        isOnDownloading = onDownloading;
    }

    /**
     * 进度百分比
     */
    public int getProgress() {
        // Percent, truncated: 512 of 2048 gives 25, and 2047 of 2048 gives 99. An unknown or zero
        // size gives 0. Multiplying before dividing keeps the integer result from dropping to 0.
        return fileSize <= 0 ? 0 : (int) (downFileSize * 100 / fileSize);
    }
}
