package com.jh.common.regisiter.bean;

/**
 * A request for an SMS code to a new account, with the image code that the user typed. The field
 * names are the keys the user service reads.
 */
public class ChangeAccountAuthCodeWithPicDTO {
    /**
     * This is 0 unless set, and the field names are sent as keys, so keep their spelling.
     */
    private int GenAuthCodeType;
    private String NewAccount;
    private String PicAuthCode;

    public void setGenAuthCodeType(int genAuthCodeType) {
        GenAuthCodeType = genAuthCodeType;
    }

    public void setNewAccount(String newAccount) {
        NewAccount = newAccount;
    }

    public void setPicAuthCode(String picAuthCode) {
        PicAuthCode = picAuthCode;
    }
}
