package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * Answer of the face services: success flag, message, data (the matched user or a result
 * string) and the address of the face image.
 */
public class ResFaceFind {
    private boolean IsSuccess;
    private String Message;
    private String Data;
    private String FaceUrl;
    private transient boolean back;

    public boolean isIsSuccess() { return IsSuccess; }
    public void setIsSuccess(boolean isSuccess) { IsSuccess = isSuccess; }
    public String getMessage() { return Message; }
    public void setMessage(String message) { Message = message; }
    public String getData() { return Data; }
    public void setData(String data) { Data = data; }
    public String getFaceUrl() { return FaceUrl; }
    public void setFaceUrl(String faceUrl) { FaceUrl = faceUrl; }
    /** Whether the user left the face screen without a result. */
    public boolean isBack() { return back; }
    public void setBack(boolean back) { this.back = back; }
}
