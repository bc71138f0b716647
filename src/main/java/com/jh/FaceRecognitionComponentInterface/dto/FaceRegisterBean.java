package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * 人脸检测/注册的结果
 */
public class FaceRegisterBean {
    /**
     * Defaults to false, so a result that was never set reads as a failure.
     */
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
