package com.jh.qgp.network.okhttp.response;

import java.io.File;

/**
 * Subclasses must implement onProgress, onFinish and onFailure; onStart and onCancel do nothing by
 * default.
 */
public abstract class DownloadResponseHandler {

    /**
     * @param currentBytes the current progress in bytes
     * @param totalBytes the total size in bytes
     */
    public abstract void onProgress(long currentBytes, long totalBytes);

    /**
     * @param file downloaded File
     */
    public abstract void onFinish(File file);

    /**
     * @param error error message
     */
    public abstract void onFailure(String error);

    /**
     * called before request is started
     * @param startBytes startBytes   the start bytes of file initially
     */
    public void onStart(long startBytes) {};
    public void onCancel(){};
}
