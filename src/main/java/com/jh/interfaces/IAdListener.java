package com.jh.interfaces;

/**
 * Told when an advertisement view has its advertisement loaded.
 */
public interface IAdListener {
    /**
     * This interface's only method. It declares nothing for a failed load.
     */
    void onLoadAdComplete();
}
