/*
 * Upload response holding a success flag, a message and a single data string.
 */
package com.jh.jhwebview.imgselect.bean;

import java.io.Serializable;

public class FiveOptionInfoUploadRes implements Serializable {
    public String Message;
    public boolean IsSuccess;
    public String Data;
}
