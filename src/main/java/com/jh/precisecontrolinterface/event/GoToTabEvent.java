package com.jh.precisecontrolinterface.event;

/**
 * Asks the map to open the tab view of the store that is selected on it.
 */
public class GoToTabEvent {
}
