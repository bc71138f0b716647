package com.jh.common.bean;

/**
 * Posted when the picture viewer opened from a live store closes, so that the store screen
 * refreshes its pictures.
 */
public class NotificationLiveStoreImages {
}
