package com.jh.jhwebview.event;

/** Closes the web view screen (not the main screen). */
public class JhWebViewFinishEvent {
}
