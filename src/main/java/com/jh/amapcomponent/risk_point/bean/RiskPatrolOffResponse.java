/*
 * Holds a result envelope with a message, a primitive success flag, a code and two untyped
 * payloads, Data and Detail. Each is reached only through a plain getter and setter with no logic
 * of its own. The class implements Serializable, so an instance can be written to an object
 * stream.
 */
package com.jh.amapcomponent.risk_point.bean;

import java.io.Serializable;

public class RiskPatrolOffResponse implements Serializable {

    private String Message;
    /**
     * Primitive, so a flag that was never set reads false rather than null.
     */
    private boolean IsSuccess;
    private String Code;
    private Object Data;
    private Object Detail;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }
}
