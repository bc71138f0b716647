package com.jh.signrecord.bean;

/**
 * Answer to a sign-in: "1" in Success when it was taken, and the message to show.
 */
public class PaiPaiResult {
    /**
     * The capitalised names must match the answer's keys.
     */
    private String Success;
    private String Mes;

    public String getSuccess() { return Success; }
    public String getMes() { return Mes; }
}
