package com.jh.templateinterface.event;

/** Closes the web view screens that are not the main screen. */
public class OnPagerGoBackEvent {
}
