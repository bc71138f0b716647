/*
 * Parses a JSON request describing a file and queues it for download. It takes the download
 * manager from DownLoadService, starting the service first when none is available, then applies
 * user and breakpoint settings before adding the task.
 */
package com.jh.jhwebview.patrol;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.download.DownLoadManager;
import com.jh.download.DownLoadService;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.patrol.reqbean.DownloadFileBean;
import com.jh.util.GsonUtil;

public class DownLoadFileControl implements IBusinessDeal {
    @Override
    public void onStart(Activity activity, String businessDTOJson, String callBackFunctionName) {
        // Null or empty JSON returns without doing anything.
        if (TextUtils.isEmpty(businessDTOJson)) {
            return;
        }
        try {
            DownloadFileBean downloadFileBean = GsonUtil.parseMessage(businessDTOJson, DownloadFileBean.class);
            if (downloadFileBean != null) {
                //判断下载服务是否正在运行
                DownLoadManager mManager = DownLoadService.getDownLoadManager();
                // A null manager means the service must be started before a manager can be fetched
                // through the overload taking the activity.
                if (mManager == null) {
                    Intent downLoadService = new Intent(activity, DownLoadService.class);
                    activity.startService(downLoadService);
                    mManager = DownLoadService.getDownLoadManager(activity);
                }
                mManager.changeUser("democorp");
                mManager.setSupportBreakpoint(true);
                // The task is keyed by the bean's id and saved under its file name.
                mManager.addTask(downloadFileBean.getId(),downloadFileBean.getUrl(),downloadFileBean.getFileName());
            }

        } catch (Exception e) {
            // Parse or setup failures are only logged, and no callback is made.
            e.printStackTrace();
        }
    }

    @Override
    public void onBack() {

    }

    /**
     * The class keeps no state, so there is nothing to release here.
     */
    @Override
    public void onDestory() {

    }
}
