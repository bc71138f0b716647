package com.jh.cache;

/**
 * Told when a cached object changes or is cleared, or when loading it failed.
 */
public interface CacheObjectObserver {
    void update(CacheState cacheState);

    /**
     * Called in place of update when loading failed.
     */
    void error(String msg);
}
