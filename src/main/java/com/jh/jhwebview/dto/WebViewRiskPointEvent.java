package com.jh.jhwebview.dto;

/**
 * 网页提交了风险点标注, 地图与风险点列表据此刷新; riskCheckId 是提交的点位
 */
public class WebViewRiskPointEvent {
    private String riskCheckId;

    /**
     * This may be null, because nothing in this class sets riskCheckId.
     */
    public String getRiskCheckId() {
        return riskCheckId;
    }
}
