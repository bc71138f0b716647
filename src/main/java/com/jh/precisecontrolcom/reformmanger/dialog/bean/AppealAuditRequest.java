/*
 * Request body the appeal dialog posts: task detail, auditor id and name, result, org.
 */
package com.jh.precisecontrolcom.reformmanger.dialog.bean;

import java.io.Serializable;

public class AppealAuditRequest implements Serializable {
    public String taskDetailId;
    public String auditId;  //当前用户id
    public String auditName; //当前登录名称
    public int auditResult;    //审核结果：1通过，0不通过
    public String orgId;
}
