package com.jh.common.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.bean.UpdateReponse;
import com.jh.common.cache.FileCache;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;

import java.io.File;

/**
 * 主界面的版本检查: 有新版本时询问是否更新(强制更新不能取消), 下载安装包后打开安装.
 */
public class ForceInValId {

    public static void executUpdate(final Context context) {
        ClickUpdateTask task = new ClickUpdateTask(context) {
            @Override
            public void forceUpdate() {
                askUpdate(context, getUpdateinfo(), true);
            }

            @Override
            public void normalUpdate() {
                askUpdate(context, getUpdateinfo(), false);
            }
        };
        // Marks the check as started by the main screen.
        task.isMainActivity = true;
        ConcurrenceExcutor.getInstance().executeTaskIfNotExist(task);
    }

    static void askUpdate(final Context context, final UpdateReponse info, boolean force) {
        // A finishing activity gets no dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        CommonDialogBuilder builder = new CommonDialogBuilder(context);
        // A missing version leaves the title without one.
        builder.setTitle("发现新版本 " + (info.getNewVersion() == null ? "" : info.getNewVersion()))
                .setCancelable(!force)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, info.getDownLoadUrl());
                    }
                });
        // A forced update has no cancel button, and setCancelable(false) also blocks back and
        // outside taps.
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    static void download(final Context context, String url) {
        // The file takes the address's last path segment; Uri.getPath drops the query, e.g.
        // ".../v2.apk?x=1" gives "v2.apk".
        String path = FileCache.getInstance(context).createOtherFile(new File(Uri.parse(url).getPath()).getName());
        DownloadService.getInstance().executeAdvanceDownloadTask(url, path, new DownloadListener() {
            @Override
            public void setDownAllSize(float allSize) {
            }

            @Override
            public void setDownloadedSize(float downloadedSize) {
            }

            @Override
            public void success(String url, String localPath) {
                // Installation starts only after a full download; a failure is dropped without
                // telling the user.
                InstallApp(context, localPath);
            }

            @Override
            public void failed(String url, Exception e) {
            }
        });
    }

    /**
     * 打开系统安装界面安装该安装包
     */
    public static void InstallApp(Context context, String filePath) {
        File file = new File(filePath);
        // The authority must match a FileProvider declared as package name + ".fileprovider", and
        // getUriForFile throws IllegalArgumentException for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK because the context may not be an activity; the read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
