package com.jh.templateinterface.event;

/**
 * Asks the main screen to close.
 */
public class OnActivityDestroyEvent {
}
