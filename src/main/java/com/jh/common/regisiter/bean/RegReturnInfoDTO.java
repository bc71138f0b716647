package com.jh.common.regisiter.bean;

/**
 * The user service's answer to a registration, code or account request: whether it succeeded, its
 * message, a status code, and the user's id where one was made.
 */
public class RegReturnInfoDTO {
    /**
     * false when the answer has no IsSuccess; the getter's name follows the field.
     */
    private boolean IsSuccess;
    private String Message;
    private String StatusCode;
    private String UserId;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public String getUserId() {
        return UserId;
    }
}
