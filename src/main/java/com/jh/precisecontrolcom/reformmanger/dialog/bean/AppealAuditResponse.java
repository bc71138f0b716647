/*
 * Appeal audit reply fields; the dialog's success callback receives it but reads none.
 */
package com.jh.precisecontrolcom.reformmanger.dialog.bean;

import java.io.Serializable;

public class AppealAuditResponse implements Serializable {
    public String code;
    public String data;
    public boolean content;
    public boolean isSuccess;
    public String message;
    public String detail;
}
