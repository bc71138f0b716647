package com.jh.amapcomponent.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The maps whose interstitial ad the user has closed in this run: the map asks for the ad only for
 * maps not listed here.
 */
public class AmapAdvertisVisitCacheUtils {
    private static final AmapAdvertisVisitCacheUtils instance = new AmapAdvertisVisitCacheUtils();
    /**
     * Held in memory only: every new process starts with no map listed.
     */
    private final Set<String> visitedMapIds = new HashSet<>();

    public static AmapAdvertisVisitCacheUtils getInstance() {
        return instance;
    }

    /**
     * Synchronized: HashSet is not thread-safe, and callers may be on any thread.
     */
    public synchronized boolean isAdvertisVisit(String mapId) {
        return visitedMapIds.contains(mapId);
    }

    public synchronized void setAmapAdvertisVisitCache(String mapId) {
        visitedMapIds.add(mapId);
    }
}
