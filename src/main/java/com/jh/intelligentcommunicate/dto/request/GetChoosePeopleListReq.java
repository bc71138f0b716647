package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for the groups of people of the organisation that a notice can go to.
 */public class GetChoosePeopleListReq {
    private String appId;
    private String orgId;

    public GetChoosePeopleListReq() {
    }

    /**
     * Both values are stored as given. Passing null leaves that field null, the same as the
     * no-argument constructor.
     */
    public GetChoosePeopleListReq(String appId, String orgId) {
        this.appId = appId;
        this.orgId = orgId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
