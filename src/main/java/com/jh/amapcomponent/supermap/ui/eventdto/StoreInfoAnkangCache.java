package com.jh.amapcomponent.supermap.ui.eventdto;

import java.util.HashMap;
import java.util.Map;

/**
 * The safety (ankang) index of stores, by store id, that the markers show.
 */
public class StoreInfoAnkangCache {
    private static final StoreInfoAnkangCache instance = new StoreInfoAnkangCache();
    private final Map<String, StoreInfoAnkangIndexCacheData> cache = new HashMap<>();

    public static StoreInfoAnkangCache getInstance() {
        return instance;
    }

    /**
     * Null for a store with no index yet; synchronized so callers on other threads see the same
     * map.
     */
    public synchronized StoreInfoAnkangIndexCacheData getCache(String storeId) {
        return cache.get(storeId);
    }
}
