package com.jh.jhwebview.dto;

/**
 * 网页中整改申诉的审核状态变了, 整改列表据此刷新
 */
public class ReformAppealCheckStateEvent {
}
