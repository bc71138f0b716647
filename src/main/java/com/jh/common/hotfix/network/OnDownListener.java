/*
 * Callback with a single no-argument hook for a finished download.
 */
package com.jh.common.hotfix.network;

/**
 * 下载监听器
 */
public interface OnDownListener {
    void downLoadCompleted();
}
