package com.jh.templateinterface.event;

/**
 * Asks the template to fetch the app's layout and menu.
 */
public class OnLayoutAndMenuIOEvent {
}
