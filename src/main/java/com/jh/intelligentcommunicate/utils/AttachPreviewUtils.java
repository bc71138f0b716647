package com.jh.intelligentcommunicate.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.intelligentcommunicate.interfaces.IDownloadFileCallback;

/**
 * The notice detail's attachment download: fetches the attachment to the local file through the
 * app's download service, shows how far it has got, and tells the screen when it is there or has
 * failed.
 */
public class AttachPreviewUtils extends FrameLayout {
    private final TextView progress;
    private IDownloadFileCallback callback;

    public AttachPreviewUtils(Context context) {
        this(context, null);
    }

    public AttachPreviewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view builds its own progress text, so it needs no layout resource.
        progress = new TextView(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDownloadCallback(IDownloadFileCallback callback) {
        this.callback = callback;
    }

    public void preview(String localPath, String url, String attachType) {
        // Resets the text, so a second preview counts up from 0% again.
        progress.setText("0%");
        DownloadService.getInstance().executeDownloadTask(url, localPath, new DownloadListener() {
            // Stays 0 until setDownAllSize arrives.
            private float allSize;

            @Override
            public void setDownAllSize(float size) {
                allSize = size;
            }

            @Override
            public void setDownloadedSize(float downloadedSize) {
                // Avoids dividing by zero while the total is unknown, so the text stays at 0%.
                if (allSize > 0) {
                    // Example: 512 of 2048 gives "25%". The cast truncates, so 99.9 shows as
                    // "99%".
                    progress.setText((int) (downloadedSize * 100 / allSize) + "%");
                }
            }

            @Override
            public void success(String url, String path) {
                // The callback is read when the download ends, so one set after preview starts is
                // still told. With none set, the result is dropped.
                if (callback != null) {
                    callback.downloadComplete(path);
                }
            }

            @Override
            public void failed(String url, Exception e) {
                if (callback != null) {
                    callback.downloadFail();
                }
            }
        });
    }
}
