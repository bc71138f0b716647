package com.jh.precisecontrolcom.message.message;

import java.util.*;

public class PharmacyMessageDTO {
    private String Title;
    private String MsgTime;

    public String getTitle() {
        return Title;
    }

    public String getMsgTime() {
        return MsgTime;
    }

}
