package com.jh.liveinterface.dto;

/**
 * The area and place that the live component keeps from the last fix.
 */
public class CacheAreaLocation {
}
