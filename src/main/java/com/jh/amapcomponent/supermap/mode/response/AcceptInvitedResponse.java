/*
 * Holds a reply made of a code, a success flag, a message, a detail and an empty serializable data
 * object.
 */
package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;

public class AcceptInvitedResponse {

    public String Code;
    public boolean IsSuccess;
    public DataBean Data;
    public String Message;
    public String Detail;

    public static class DataBean implements Serializable{
    }
}
