package com.jh.common.download;

/**
 * 下载进度与结果回调, 在主线程上调用
 */
public interface DownloadListener {

    /**
     * 文件总大小(字节)
     */
    void setDownAllSize(float allSize);

    /**
     * 已下载的大小(字节)
     */
    void setDownloadedSize(float downloadedSize);

    /**
     * localPath is the path that was asked for, and now holds the whole file.
     */
    void success(String url, String localPath);

    void failed(String url, Exception e);
}
