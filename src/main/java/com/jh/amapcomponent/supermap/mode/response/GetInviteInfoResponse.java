/*
 * Holds an invitation lookup reply: status fields plus content naming a device and a user. Every
 * class here is Serializable, and DataBean is empty.
 */
package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;

public class GetInviteInfoResponse implements Serializable {

    public String Code;
    public ContentBean Content;
    public boolean IsSuccess;
    public DataBean Data;
    public String Message;
    public String Detail;

    public static class ContentBean implements Serializable{
        public String DeviceName;
        public String UserName;

    }

    public static class DataBean implements Serializable{
    }
}
