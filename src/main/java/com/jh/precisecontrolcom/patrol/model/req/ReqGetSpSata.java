package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request. StoreId, RoleName and BusinessId are stored exactly as passed, null
 * included.
 */
public class ReqGetSpSata {
    private String StoreId;
    private String RoleName;
    private String BusinessId;

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

}
