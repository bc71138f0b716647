package com.jh.common.cache;

import android.content.Context;

import com.jh.common.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a file into the image cache on the calling thread (a task's worker): getFile gives its
 * local path, or null when it could not be had; the listener hears the sizes and the failure.
 */
public class SaveToLocalSync {
    private final String url;
    private final String name;
    private final Context context;
    private final String[] contentTypes;
    private DownloadListener listener;

    /** contentTypes: the kinds of answer taken (such as "image/*"); another kind fails. */
    public SaveToLocalSync(String url, String name, Context context, String[] contentTypes) {
        this.url = url;
        this.name = name;
        this.context = context;
        this.contentTypes = contentTypes;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * A url that already names a local file is returned as is, without copying.
     */
    public String getFile() {
        if (url != null && new File(url).isFile()) {
            return url;
        }
        // The file name comes from name, not url. A later fetch with the same name overwrites the
        // earlier file.
        File file = new File(FileCache.getInstance(context).getLocalFileAbsoluteName(name, FileCache.FileEnum.IMAGE));
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
                }
                if (!accepts(conn.getContentType())) {
                    // Only reached when contentTypes is non-empty, because accepts returns true
                    // otherwise.
                    throw new IOException("not a file of " + String.join(", ", contentTypes) + ": " + conn.getContentType());
                }
                if (listener != null) {
                    // -1 when the server does not give a length.
                    listener.setDownAllSize(conn.getContentLength());
                }
                long done = 0;
                // Both streams are closed before disconnect runs.
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        if (listener != null) {
                            listener.setDownloadedSize(done);
                        }
                    }
                }
            } finally {
                conn.disconnect();
            }
            // Returned only after the whole body has been written.
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A partly written file is removed. A null or malformed url also ends up here, as
            // MalformedURLException.
            file.delete();
            if (listener != null) {
                listener.failed(url, e);
            }
            return null;
        }
    }

    private boolean accepts(String type) {
        if (contentTypes == null || contentTypes.length == 0) {
            return true;
        }
        // Parameters after ";" are dropped, so "image/png; charset=x" is compared as "image/png".
        // A missing type matches no wildcard.
        type = type == null ? "" : type.split(";")[0].trim();
        for (String accepted : contentTypes) {
            if (accepted.equals(type) || accepted.endsWith("/*") && type.startsWith(accepted.substring(0, accepted.length() - 1))) {
                return true;
            }
        }
        return false;
    }
}
