package com.jh.common.update.service;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.bean.UpdateReponse;
import com.jh.common.cache.FileCache;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.update.ForceInValId;
import com.jh.exception.JHException;

/**
 * Downloads the new version that the update service offers and opens its installation.
 */
public class UpdateUtil {

    public static void update(Context context, UpdateReponse updateinfo, DownloadListener listener) throws JHException {
        // Fails before any download starts when there is no address.
        if (updateinfo == null || TextUtils.isEmpty(updateinfo.getDownLoadUrl())) {
            throw new JHException("no download address");
        }
        String path = FileCache.getInstance(context).createOtherFile(
                context.getPackageName() + "_" + updateinfo.getNewVersion() + ".apk");
        DownloadService.getInstance().executeAdvanceDownloadTask(updateinfo.getDownLoadUrl(), path, listener);
    }

    /**
     * The path must be one the app's FileProvider can serve.
     */
    public static void finishDownLoad(Context context, String path) {
        ForceInValId.InstallApp(context, path);
    }
}
