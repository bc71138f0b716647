package com.jh.jhwebview.dto;

/**
 * 网页提交了风险点标注, 地图与风险点列表据此刷新
 */
public class WebViewRiskPointEvent {
}
