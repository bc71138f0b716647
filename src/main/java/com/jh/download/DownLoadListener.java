package com.jh.download;

import com.jh.download.dbcontrol.bean.SQLDownLoadInfo;

/**
 * Callbacks for one download's lifecycle, each handed the database-cached record for that
 * download; the isFinish flag tells whether that cached record is to be deleted.
 */
public interface DownLoadListener {

    /**
     * 准备开始下载
     * @param sqlDown data cache in db
     */
    void onStart(SQLDownLoadInfo sqlDown);

    /**
     * 下载成功
     * @param sqlDown data cache in db
     */
    void onSuccess(SQLDownLoadInfo sqlDown);

    /**
     * 暂停下载
     * @param sqlDown data cache in db
     * @param isFinish if finish ,delete data cache in db
     */
    void onStop(SQLDownLoadInfo sqlDown, boolean isFinish);

    /**
     * 进度变更
     * @param sqlDown data cache in db
     * @param isFinish if finish ,delete data cache in db
     */
    void onProgress(SQLDownLoadInfo sqlDown, boolean isFinish);

    /**
     * 下载出错
     * @param sqlDown data cache in db
     */
    void onError(SQLDownLoadInfo sqlDown);
}
