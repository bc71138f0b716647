package com.jh.common.hotfix;

import java.io.File;

/**
 * File helpers of the hot fix.
 */
public class SharePatchFileUtil {

    /** Deletes a directory with everything in it (or a single file); false when something stayed. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        // null for a plain file or an unreadable directory; then only the delete below runs.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored; a failure shows up as the final delete failing on a
                // non-empty directory.
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
