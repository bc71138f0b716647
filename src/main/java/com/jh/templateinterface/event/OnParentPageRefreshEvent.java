package com.jh.templateinterface.event;

/** Asks the web page that opened the current one to load again when it shows. */
public class OnParentPageRefreshEvent {
}
