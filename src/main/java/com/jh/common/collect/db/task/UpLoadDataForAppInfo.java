package com.jh.common.collect.db.task;

import android.content.Context;

import com.jh.common.collect.db.task.bean.appinfo.UpLoadDataForAPPContentBody;

import java.util.List;

/**
 * 上传应用信息
 */
public class UpLoadDataForAppInfo extends UpLoadDataTask<UpLoadDataForAPPContentBody> {

    public UpLoadDataForAppInfo(Context context, List<UpLoadDataForAPPContentBody> list) {
        // Posts to the UpLoadAppInfo method. Nothing is done after success.
        super(context, list, "UpLoadAppInfo");
    }
}
