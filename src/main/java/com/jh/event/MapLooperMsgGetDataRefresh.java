package com.jh.event;

/**
 * Posted when a map message arrives, so that the map's looping message view reloads its data.
 */
public class MapLooperMsgGetDataRefresh {
}
