package com.jh.amapcomponent.attendance;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the head photos of the attendance map's items into the cache, so that markers can be
 * drawn from local files, and tells the listener on the main thread when all are tried. A photo
 * already on disk is not fetched again.
 */
public class DownloadAttendanceMapIcon {
    private static final DownloadAttendanceMapIcon INSTANCE = new DownloadAttendanceMapIcon();
    private OnDownloadMapIcon onDownloadMapIcon;

    public interface OnDownloadMapIcon {
        void onDownloadMap(boolean isSuccess);
    }

    public static DownloadAttendanceMapIcon getInstance() {
        return INSTANCE;
    }

    public void setOnDownloadMapIcon(OnDownloadMapIcon listener) {
        onDownloadMapIcon = listener;
    }

    /** The cache file for a photo address; null for no address. */
    public static String getLocalPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = new File(AppSystem.getInstance().getContext().getCacheDir(), "attendance_map_icon");
        return new File(dir, Integer.toHexString(url.hashCode())).getPath();
    }

    public void downloadThreadMapIcon(List<ClusterItem> items) {
        final List<String> urls = new ArrayList<>();
        for (ClusterItem item : items) {
            if (item instanceof RegionItem) {
                urls.add(((RegionItem) item).getHeaderIcon());
            }
        }
        final OnDownloadMapIcon listener = onDownloadMapIcon;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                for (String url : urls) {
                    String path = getLocalPath(url);
                    if (path != null && !new File(path).exists()) {
                        success &= download(url, new File(path));
                    }
                }
                final boolean result = success;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloadMap(result);
                        }
                    }
                });
            }
        }).start();
    }

    public static boolean download(String url, File file) {
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            return part.renameTo(file);
        } catch (Exception e) {
            part.delete();
            return false;
        }
    }
}
