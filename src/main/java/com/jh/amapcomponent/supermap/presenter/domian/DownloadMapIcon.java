package com.jh.amapcomponent.supermap.presenter.domian;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jh.amapcomponent.attendance.RegionItem;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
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
 * Downloads the marker icons of the maps into the cache, so that markers are drawn from disk, and
 * tells the listener on the main thread when all are tried; an icon already on disk is not fetched
 * again. The super map's points (MapDataSourceBean) bring their big, small, selected and logo
 * background icons and get their local files recorded; the attendance map's items (RegionItem,
 * through DownloadAttendanceMapIcon) bring their head photos.
 */
public class DownloadMapIcon {
    private static final DownloadMapIcon INSTANCE = new DownloadMapIcon();
    private OnDownloadMapIcon onDownloadMapIcon;

    public interface OnDownloadMapIcon {
        void onDownloadMap(boolean isCompleteDown);
    }

    public static DownloadMapIcon getInstance() {
        return INSTANCE;
    }

    public void setOnDownloadMapIcon(OnDownloadMapIcon listener) {
        onDownloadMapIcon = listener;
    }

    /** The cache file for an icon address; null for no address. */
    public static String getLocalPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = new File(AppSystem.getInstance().getContext().getCacheDir(), "map_icon");
        // The file is named by the hex hash of the address, e.g. hash 255 gives "ff" and -1 gives
        // "ffffffff". Two addresses with the same hash share one file.
        return new File(dir, Integer.toHexString(url.hashCode())).getPath();
    }

    public void downloadThreadMapIcon(final List<?> items) {
        final List<String> urls = new ArrayList<>();
        // A null list is taken as empty: nothing is fetched, and the listener still hears true.
        for (Object item : items == null ? new ArrayList<>() : items) {
            if (item instanceof MapDataSourceBean) {
                MapDataSourceBean bean = (MapDataSourceBean) item;
                // The local paths are set before any download, so a marker may name a file that
                // does not exist yet or whose download fails.
                bean.setLocalBigIcon(getLocalPath(bean.getBigIcon()));
                bean.setLocalSmallIcon(getLocalPath(bean.getSmallIcon()));
                bean.setLocalSelectIcon(getLocalPath(bean.getSelectIcon()));
                bean.setLocalLogoBackImage(getLocalPath(bean.getLogoBackImage()));
                // Null or empty addresses are added too; the download loop skips them because
                // their path is null.
                urls.add(bean.getBigIcon());
                urls.add(bean.getSmallIcon());
                urls.add(bean.getSelectIcon());
                urls.add(bean.getLogoBackImage());
            } else if (item instanceof RegionItem) {
                urls.add(((RegionItem) item).getHeaderIcon());
            }
        }
        // The listener is read now, so one set after this call is not told about this batch.
        final OnDownloadMapIcon listener = onDownloadMapIcon;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean complete = true;
                for (String url : urls) {
                    String path = getLocalPath(url);
                    // A file already on disk counts as done and is not fetched again.
                    if (path != null && !new File(path).exists()) {
                        // One failure makes the batch report false, but the remaining icons are
                        // still tried.
                        complete &= download(url, new File(path));
                    }
                }
                final boolean result = complete;
                // The result is posted to the main thread so the listener can touch views.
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

    private static boolean download(String url, File file) {
        file.getParentFile().mkdirs();
        // The download is written to a .part file and renamed only when complete, so a broken
        // download never leaves a file that the exists check would take as done.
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
            // A failed rename counts as a failed download.
            return part.renameTo(file);
        } catch (Exception e) {
            part.delete();
            return false;
        }
    }
}
