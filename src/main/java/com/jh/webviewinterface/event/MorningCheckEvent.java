package com.jh.webviewinterface.event;

/** Posted when a page has sent the morning check's results. */
public class MorningCheckEvent {
}
