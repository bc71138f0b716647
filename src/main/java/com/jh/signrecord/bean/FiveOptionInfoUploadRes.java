package com.jh.signrecord.bean;

import java.io.Serializable;

/**
 * Upload result holding a success flag, a message and a string Data value.
 */
public class FiveOptionInfoUploadRes implements Serializable {

    public boolean IsSuccess;
    public String Message;
    public String Data;
}
