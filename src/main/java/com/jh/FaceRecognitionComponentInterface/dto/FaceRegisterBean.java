package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * Result of a face registration: whether it succeeded and the message shown for it.
 */
public class FaceRegisterBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
