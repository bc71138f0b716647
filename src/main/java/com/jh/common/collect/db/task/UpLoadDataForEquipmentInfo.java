package com.jh.common.collect.db.task;

import android.content.Context;

import com.jh.common.collect.db.task.bean.equipmentinfo.UpLoadDataForEquipmentContentBody;

import java.util.List;

/**
 * 上传设备信息
 */
public class UpLoadDataForEquipmentInfo extends UpLoadDataTask<UpLoadDataForEquipmentContentBody> {

    public UpLoadDataForEquipmentInfo(Context context, List<UpLoadDataForEquipmentContentBody> list) {
        // Posts to the UpLoadEquipmentInfo method. Nothing is done after success.
        super(context, list, "UpLoadEquipmentInfo");
    }
}
