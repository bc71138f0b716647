package com.jh.jhwebview.qgp.bean;

/**
 * 只发消息，不携带消息内容
 *
 */
public class SmartReloadWebViewEvent {
}
