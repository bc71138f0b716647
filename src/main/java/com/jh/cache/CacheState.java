package com.jh.cache;

/**
 * What happened to a cached object: it changed, or it was cleared.
 */
public enum CacheState {
    /**
     * CHANGEED means the object holds new data; CLEAR means it was removed.
     */
    CHANGEED, CLEAR
}
