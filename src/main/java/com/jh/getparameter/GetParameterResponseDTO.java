package com.jh.getparameter;

/**
 * 当前选中的组织与门店参数, 以及临时切换到的组织/门店
 */
public class GetParameterResponseDTO {
    /**
     * orgId, orgName and storeId hold the current selection. Of these, only storeId has a setter
     * here.
     */
    private String orgId;
    private String orgName;
    private String storeId;
    /**
     * The temporary fields are only written here. Setting them leaves the current selection
     * unchanged.
     */
    private String temporaryAppId;
    private String temporaryOrgId;
    private String temporaryOrgName;
    private String temporaryStoreId;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTemporaryAppId(String temporaryAppId) {
        this.temporaryAppId = temporaryAppId;
    }

    public void setTemporaryOrgId(String temporaryOrgId) {
        this.temporaryOrgId = temporaryOrgId;
    }

    public void setTemporaryOrgName(String temporaryOrgName) {
        this.temporaryOrgName = temporaryOrgName;
    }

    public void setTemporaryStoreId(String temporaryStoreId) {
        this.temporaryStoreId = temporaryStoreId;
    }
}
