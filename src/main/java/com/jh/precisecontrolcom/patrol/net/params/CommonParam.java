package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Write-only parameter set apart from the constructor arguments.
 */
public class CommonParam {
    private String RoleName;
    private String BusinessId;
    private String OrgId;
    private String AppId;
    private String UserId;
    private String ClientType;
    private String Level;
    private String ParentId;

    /**
     * RoleName and BusinessId are not constructor arguments. Set them afterwards, or they stay
     * null.
     */
    public CommonParam(String orgId, String appId, String userId, String clientType, String level, String parentId) {
        this.OrgId = orgId;
        this.AppId = appId;
        this.UserId = userId;
        this.ClientType = clientType;
        this.Level = level;
        this.ParentId = parentId;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

}
