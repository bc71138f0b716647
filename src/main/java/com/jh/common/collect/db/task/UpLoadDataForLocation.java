package com.jh.common.collect.db.task;

import android.content.Context;

import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.collect.db.task.bean.locationinfo.UpLoadDataForLocationContentBody;

import java.util.List;

/**
 * 上传行为记录, 成功后从采集库删除它们
 */
public class UpLoadDataForLocation extends UpLoadDataTask<UpLoadDataForLocationContentBody> {

    public UpLoadDataForLocation(Context context, List<UpLoadDataForLocationContentBody> list) {
        // Posts to the UpLoadBehaviourInfo method.
        super(context, list, "UpLoadBehaviourInfo");
    }

    @Override
    protected void uploaded() {
        CollectDBHelper helper = CollectDBHelper.getInstance(context);
        for (UpLoadDataForLocationContentBody body : list) {
            helper.delete(body.getId());
        }
    }
}
