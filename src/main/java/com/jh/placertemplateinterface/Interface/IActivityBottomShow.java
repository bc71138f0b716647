package com.jh.placertemplateinterface.Interface;

/**
 * A screen with a bottom menu, telling its height.
 */
public interface IActivityBottomShow {
    /**
     * The height the bottom menu takes up on this screen.
     */
    int getBottomHeight();
}
