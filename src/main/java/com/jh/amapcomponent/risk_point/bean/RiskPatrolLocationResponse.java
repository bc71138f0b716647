package com.jh.amapcomponent.risk_point.bean;

/**
 * The answer to one patrol position: code "2" on success also ends the patrol.
 */
public class RiskPatrolLocationResponse {
    private String Message;
    /**
     * Boxed, so it is null when not filled; check before unboxing.
     */
    private Boolean IsSuccess;
    private String Code;

    public String getMessage() {
        return Message;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getCode() {
        return Code;
    }
}
