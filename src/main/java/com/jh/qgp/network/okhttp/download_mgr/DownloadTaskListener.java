/*
 * Callback contract for one download task, reporting start, progress and pause with byte counts
 * keyed by file URL, then either the finished file or an error message.
 */
package com.jh.qgp.network.okhttp.download_mgr;

import java.io.File;

public interface DownloadTaskListener {
    void onStart(String fileUrl, long downloadedBytes, long totalBytes);
    void onProgress(String fileUrl, long downloadedBytes, long totalBytes);
    void onPause(String fileUrl, long downloadedBytes, long totalBytes);
    void onFinish(String fileUrl, File destinationFile);
    void onFailure(String fileUrl, String error);
}
