package com.jh.jhwebview.clearpagecache;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;

import java.io.File;

/** The page's "clearJsPageCacheRes" address: the app's cached page files (its cache folder) are deleted. */
public class ClearPageCacheControl implements IBusinessDeal {
    private boolean deleted;

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Only the cache folder's contents are removed; the folder itself stays.
        deleted = delete(activity.getCacheDir());
    }

    /** Whether the cache was deleted, its files on disk included (the callers always ask so). */
    public boolean isDeleteFile(boolean includeDiskFiles) {
        // includeDiskFiles changes nothing. The answer is the last onStart's result, and false
        // before any onStart.
        return deleted;
    }

    private boolean delete(File dir) {
        boolean ok = true;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A folder is deleted after its contents, since File.delete fails on a non-empty
                // folder. One failure makes the result false, but deletion goes on.
                ok &= file.isDirectory() ? delete(file) && file.delete() : file.delete();
            }
        }
        return ok;
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
