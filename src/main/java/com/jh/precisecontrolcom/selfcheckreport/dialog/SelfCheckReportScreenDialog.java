package com.jh.precisecontrolcom.selfcheckreport.dialog;

/**
 * 描述: 自检报告筛选
 **/
public class SelfCheckReportScreenDialog {
}
