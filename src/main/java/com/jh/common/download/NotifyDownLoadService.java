package com.jh.common.download;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.jh.common.messagecenter.notification.NotifyManager;

/**
 * Downloads a file in the background and shows its progress in a notification under the title.
 */
public class NotifyDownLoadService {

    public void downNotifyTask(Context context, String url, String filePath, final DownloadListener listener, String title) {
        NotifyManager.getManager().init(context);
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each URL keeps one notification, so a second download of the same URL reuses it. Two
        // different URLs with equal hash codes also share one.
        final int id = url.hashCode();
        // The bar stays indeterminate until the total size is known. setOnlyAlertOnce keeps each
        // progress update from sounding again.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifyManager.CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, true);
        nm.notify(id, builder.build());
        DownloadService.getInstance().executeDownloadTask(url, filePath, new DownloadListener() {
            float allSize;

            @Override
            public void setDownAllSize(float allSize) {
                this.allSize = allSize;
                listener.setDownAllSize(allSize);
            }

            @Override
            public void setDownloadedSize(float downloadedSize) {
                // The percent waits for a positive total, so there is no division by zero.
                // Example: 512 of 2048 gives 25.
                if (allSize > 0) {
                    nm.notify(id, builder.setProgress(100, Math.round(downloadedSize / allSize * 100), false).build());
                }
                listener.setDownloadedSize(downloadedSize);
            }

            @Override
            public void success(String url, String dataPath) {
                // The notification goes before the caller is told, on success and on failure
                // alike.
                nm.cancel(id);
                listener.success(url, dataPath);
            }

            @Override
            public void failed(String url, Exception e) {
                nm.cancel(id);
                listener.failed(url, e);
            }
        });
    }
}
