/*
 * Response to the cooperation-state submit, holding a code, a success flag and a message;
 * StoreBusinessStatusPresenter forwards the message on both outcomes.
 */
package com.jh.precisecontrolcom.common.model.res;

public class StoreBusinessChangeStatusResult {
    private String Code;
    private boolean IsSuccess;
    private String Message;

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
}
