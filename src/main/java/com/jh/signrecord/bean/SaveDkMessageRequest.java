package com.jh.signrecord.bean;

import java.util.List;

/**
 * Saves an attendance sign-in: the businesses it belongs to, when and where, and who.
 */
public class SaveDkMessageRequest {
    /**
     * Setters only. Whatever writes the request out reads the fields, so their names must stay.
     */
    private List<String> businessIds;
    private String dkTime;
    private String dkAddress;
    private String sessionId;
    private String appId;
    private String currentOrgId;
    private String storeOrgId;
    private String userId;

    public void setBusinessIds(List<String> businessIds) { this.businessIds = businessIds; }
    public void setDkTime(String dkTime) { this.dkTime = dkTime; }
    public void setDkAddress(String dkAddress) { this.dkAddress = dkAddress; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setCurrentOrgId(String currentOrgId) { this.currentOrgId = currentOrgId; }
    public void setStoreOrgId(String storeOrgId) { this.storeOrgId = storeOrgId; }
    public void setUserId(String userId) { this.userId = userId; }
}
