package com.jh.common.collect.db.task.bean.userinfo;

/**
 * 上传的一条登录信息(本应用尚不采集)
 */
public class UpLoadDataForLoginContentBody {
}
