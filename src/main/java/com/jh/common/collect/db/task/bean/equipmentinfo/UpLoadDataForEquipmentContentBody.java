package com.jh.common.collect.db.task.bean.equipmentinfo;

/**
 * 上传的一条设备信息(本应用尚不采集)
 */
public class UpLoadDataForEquipmentContentBody {
}
