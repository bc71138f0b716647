package com.jh.placertemplateinterface.event;

/**
 * Asks the main screen to show its home page.
 */
public class GoHomeEvent {
}
