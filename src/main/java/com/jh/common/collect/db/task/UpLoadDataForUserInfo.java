package com.jh.common.collect.db.task;

import android.content.Context;

import com.jh.common.collect.db.task.bean.userinfo.UpLoadDataForLoginContentBody;

import java.util.List;

/**
 * 上传登录信息
 */
public class UpLoadDataForUserInfo extends UpLoadDataTask<UpLoadDataForLoginContentBody> {

    public UpLoadDataForUserInfo(Context context, List<UpLoadDataForLoginContentBody> list) {
        // Posts to the UpLoadUserLoginInfo method. Nothing is done after success.
        super(context, list, "UpLoadUserLoginInfo");
    }
}
