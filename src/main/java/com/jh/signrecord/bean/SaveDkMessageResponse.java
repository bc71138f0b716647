package com.jh.signrecord.bean;

/**
 * 保存打卡信息响应体
 */
public class SaveDkMessageResponse {
}
