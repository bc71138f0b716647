/*
 * Holds the anti-counterfeit key and its type for an NFC operation; @SerializedName maps the
 * lower-case fields to the AntifakeKey and AntifakeType JSON keys, so the Java names can change
 * without altering the wire format.
 */
package com.jh.jhwebview.qgp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * nfc操作对应的bean
 *
 */
public class NfcOperationBean {
    @SerializedName("AntifakeKey")
    private String antifakeKey;
    @SerializedName("AntifakeType")
    private String antifakeType;

    public String getAntifakeKey() {
        return antifakeKey;
    }

    public void setAntifakeKey(String antifakeKey) {
        this.antifakeKey = antifakeKey;
    }

    public String getAntifakeType() {
        return antifakeType;
    }

    public void setAntifakeType(String antifakeType) {
        this.antifakeType = antifakeType;
    }
}
