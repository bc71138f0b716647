package com.jh.jhjsoncom.config;

/**
 * 运行中的全局状态
 */
public class Constans {
    /** 当前应用 id */
    public static String currentAppid;
    /** 主界面的状态: onStart / onStop */
    public static String MainActivityStatus;
    /** 用户身份: "2" 企业, "3" 政府 */
    public static String userIdentity;
}
