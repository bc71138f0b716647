package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Write-only request with four strings, each stored as passed.
 */
public class AreaInfoReq {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    private String RoleName;
    private String BusinessId;

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

}
