package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Write-only request whose only field is AppId, stored as given.
 */
public class ReqGetAiAppSetting {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

}
