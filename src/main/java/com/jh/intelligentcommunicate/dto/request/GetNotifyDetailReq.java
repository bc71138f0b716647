/*
 * Serializable request for a notification's details, identified by releaseId and account, with an
 * optional list of location ids.
 */
package com.jh.intelligentcommunicate.dto.request;

import java.io.Serializable;
import java.util.List;

public class GetNotifyDetailReq implements Serializable {

    private String releaseId;
    private String account;
    /**
     * Has a setter but no getter, so code can set it but not read it back.
     */
    private List<String> locationIds;

    public void setLocationIds(List<String> locationIds) {
        this.locationIds = locationIds;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
