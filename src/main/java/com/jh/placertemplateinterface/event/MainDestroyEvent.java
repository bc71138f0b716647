package com.jh.placertemplateinterface.event;

/**
 * Posted when the main screen is destroyed.
 */
public class MainDestroyEvent {
}
