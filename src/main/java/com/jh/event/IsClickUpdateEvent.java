package com.jh.event;

/**
 * 记录商家入驻过程详情页面中的，更多按钮是否被点击
 */
public class IsClickUpdateEvent {
}
