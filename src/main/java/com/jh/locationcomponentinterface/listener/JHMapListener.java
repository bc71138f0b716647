package com.jh.locationcomponentinterface.listener;

/**
 * What the map component answers a route or navigation request with; JHRouteListener and
 * JHNaviListener say how.
 */
public interface JHMapListener {
}
