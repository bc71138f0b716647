package com.jh.placertemplateinterface.Interface;

/**
 * The placer template's entry point that the start page loads by name.
 */
public interface IPlacerExternal {
    /**
     * Parses the layout and menu configuration.
     */
    void parseLayoutMenu();
}
