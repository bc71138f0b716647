package com.jh.templateinterface.webimpl;

/**
 * The operation class that the web view is given for the label setting page.
 */
public class SureView implements com.jh.webviewinterface.interfaces.IJHWebViewInterface {
}
