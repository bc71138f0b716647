package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for the risk type tabs of the map title, narrowed by the chosen risk levels and statuses.
 */
public class AmapRiskTitleRequest implements Serializable {
    private String AppId;
    private String UserId;
    private String RoleName;
    /**
     * Both lists stay null unless set; they hold the chosen codes as text and are sent as given.
     */
    private List<String> RiskPointLevels;
    private List<String> RiskPointStatus;

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setRoleName(String roleName) {
        this.RoleName = roleName;
    }

    public void setRiskPointLevels(List<String> riskPointLevels) {
        this.RiskPointLevels = riskPointLevels;
    }

    public void setRiskPointStatus(List<String> riskPointStatus) {
        this.RiskPointStatus = riskPointStatus;
    }
}
