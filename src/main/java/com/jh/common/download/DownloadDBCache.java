package com.jh.common.download;

import android.content.Context;

import java.io.File;

/**
 * What is known of a download. DownloadService keeps a download's progress in its files: the part
 * received so far in path.tmp, the whole at path once it has finished.
 */
public class DownloadDBCache {
    private static DownloadDBCache instance;

    /**
     * Synchronized, so two first calls cannot make two instances.
     */
    public static synchronized DownloadDBCache getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDBCache();
        }
        return instance;
    }

    /**
     * A finished download has allLen == downloadedLen == its size; an unfinished one has the
     * received length and allLen -1 (not known yet); one never started has both 0.
     */
    public QueryResult queryCache(String url, String path, String user) {
        QueryResult result = new QueryResult();
        File part = new File(path + ".tmp");
        // The part file is checked first, so an unfinished download counts as unfinished even when
        // an older whole file sits at path.
        if (part.exists()) {
            result.downloadedLen = part.length();
            // The full size is not stored anywhere, so it is unknown here.
            result.allLen = -1;
        } else if (new File(path).exists()) {
            result.downloadedLen = result.allLen = new File(path).length();
        }
        return result;
    }

    /** Forgets the download: the part received so far is removed. */
    public void deleteTable(String url, String path, String user) {
        // Only the part file goes. A finished file at path is kept.
        new File(path + ".tmp").delete();
    }

    public static class QueryResult {
        public long allLen;
        public long downloadedLen;
    }
}
