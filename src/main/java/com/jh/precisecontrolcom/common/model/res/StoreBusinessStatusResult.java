/*
 * Response to the cooperation-state query: the same code, success flag and message as the submit
 * result, plus the store's expiry and state. StoreBusinessStatusPresenter passes state and expiry
 * on only when the success flag is set, and passes the message otherwise.
 */
package com.jh.precisecontrolcom.common.model.res;

public class StoreBusinessStatusResult {
    private String Code;
    private boolean IsSuccess;
    private String Message;

    private String expire; // 过期时间
    private int state; // 当前状态
    
    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
