/*
 * Callback passed through the fragment to the downloading list's adapter.
 */
package com.jh.download.inter

interface OnDownLoadingListener {
    fun refrestDownloaded()
}
