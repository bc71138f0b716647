package com.jh.common.collect.db.task.bean.appinfo;

/**
 * 上传的一条应用信息(本应用尚不采集)
 */
public class UpLoadDataForAPPContentBody {
}
