package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * 人脸识别/录入的结果: 是否成功, 提示, 数据, 人脸照片地址, 是否为返回键退出
 */
public class ResFaceFind {
    /**
     * Both booleans default to false, so a result never filled in reads as a failure that was not
     * a return-key exit.
     */
    private boolean IsSuccess;
    private String Message;
    private String Data;
    private String faceUrl;
    private boolean back;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setBack(boolean back) {
        this.back = back;
    }
}
