package com.jh.templateinterface.event;

/** The web page has loaded again: no reload is pending any more. */
public class OnParentPageRefreshClearEvent {
}
