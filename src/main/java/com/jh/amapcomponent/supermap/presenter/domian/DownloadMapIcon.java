package com.jh.amapcomponent.supermap.presenter.domian;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jh.amapcomponent.attendance.DownloadAttendanceMapIcon;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.common.app.application.AppSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the marker icons of the super map's points (big, small, selected, logo background)
 * into the cache and records each point's local files, so that markers are drawn from disk; tells
 * the listener on the main thread when all are tried. An icon already on disk is not fetched again.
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

    private static String localPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = new File(AppSystem.getInstance().getContext().getCacheDir(), "map_icon");
        return new File(dir, Integer.toHexString(url.hashCode())).getPath();
    }

    public void downloadThreadMapIcon(final List<MapDataSourceBean> beans) {
        final List<String> urls = new ArrayList<>();
        if (beans != null) {
            for (MapDataSourceBean bean : beans) {
                bean.setLocalBigIcon(localPath(bean.getBigIcon()));
                bean.setLocalSmallIcon(localPath(bean.getSmallIcon()));
                bean.setLocalSelectIcon(localPath(bean.getSelectIcon()));
                bean.setLocalLogoBackImage(localPath(bean.getLogoBackImage()));
                urls.add(bean.getBigIcon());
                urls.add(bean.getSmallIcon());
                urls.add(bean.getSelectIcon());
                urls.add(bean.getLogoBackImage());
            }
        }
        final OnDownloadMapIcon listener = onDownloadMapIcon;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean complete = true;
                for (String url : urls) {
                    String path = localPath(url);
                    if (path != null && !new File(path).exists()) {
                        complete &= DownloadAttendanceMapIcon.download(url, new File(path));
                    }
                }
                final boolean result = complete;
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
}
