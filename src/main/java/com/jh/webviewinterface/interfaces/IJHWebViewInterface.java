package com.jh.webviewinterface.interfaces;

/**
 * A class that the web view component runs for the pages that it loads, once registered.
 */
public interface IJHWebViewInterface {
}
