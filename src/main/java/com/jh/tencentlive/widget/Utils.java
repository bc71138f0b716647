package com.jh.tencentlive.widget;

import android.content.Context;

/**
 * Helpers of the live player's views.
 */
public class Utils {

    /** dp to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 10 dp gives 15
        // px and 3 dp gives 4.5, which rounds to 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The extension of the file that a url names, without its query or fragment, in lower case:
     * "http://a/b/live.m3u8?t=1" gives "m3u8"; "" when it has none.
     */
    public static String getFileExtensionFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        // A '#' before the first '?' ends the path there, so a '?' inside the fragment is ignored.
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String path = url.substring(0, end);
        // Only the last path segment counts, so a dot in a directory name ("a.b/file") yields "".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // "x.tar.gz" gives "gz", and a trailing dot gives "".
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }
}
