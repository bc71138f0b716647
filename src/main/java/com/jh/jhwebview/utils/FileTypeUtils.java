package com.jh.jhwebview.utils;

import android.net.Uri;

/** Whether an address is a document to download rather than a page. */
public class FileTypeUtils {
    private static final String[] FILE_TYPES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx",
            ".txt", ".zip", ".rar", ".apk"};

    public static boolean isFile(String url) {
        // Only the path counts, so "page?f=a.pdf" is not a file while "a.PDF?x=1" is.
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        // Case is ignored, so ".PDF" matches ".pdf".
        path = path.toLowerCase();
        for (String type : FILE_TYPES) {
            if (path.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
