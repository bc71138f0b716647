package com.jh.jhwebview.dto;

/** The answer that the app gives a page: a code, a message and the result as JSON. */
public class ClientBusinessDTO {
    private int code;
    private String message;
    /**
     * businessType and faceJson can be set but are never read back in this class.
     */
    private int businessType;
    private String businessJson;
    private String faceJson;

    public int getCode() {
        return code;
    }

    /**
     * Pages get this code as a number, with the message beside it.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setBusinessJson(String businessJson) {
        this.businessJson = businessJson;
    }

    public void setFaceJson(String faceJson) {
        this.faceJson = faceJson;
    }
}
