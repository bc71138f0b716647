package com.jh.jhwebview.userlogin.event;

/** Closes the web view screen that is open. */
public class CloseEvent {
}
