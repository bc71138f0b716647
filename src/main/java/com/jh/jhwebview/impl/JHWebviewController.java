package com.jh.jhwebview.impl;

import com.jh.webviewinterface.interfaces.IJHWebViewInterface;
import com.jh.webviewinterface.interfaces.IRegister2JHWebView;
import com.jh.webviewinterface.interfaces.IUnRegister2JHWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes that other components register to run on the web view's pages (back key, address
 * handling, page finished, JavaScript interfaces, title bar views): each web view creates them
 * by name when it starts.
 */
public class JHWebviewController implements IRegister2JHWebView, IUnRegister2JHWebView {
    private static final JHWebviewController instance = new JHWebviewController();
    /**
     * Names are stored rather than classes, so each web view makes fresh instances. The list is
     * static behind a single instance and locked on itself.
     */
    private static final List<String> operations = new ArrayList<String>();

    public static JHWebviewController getInstance() {
        return instance;
    }

    public List<String> getOperations() {
        synchronized (operations) {
            // This returns a copy, so callers iterate without the lock and a concurrent register
            // cannot disturb them.
            return new ArrayList<String>(operations);
        }
    }

    @Override
    public void addOperationClass(Class<? extends IJHWebViewInterface> operationClass) {
        synchronized (operations) {
            // Registering a class twice keeps one entry, so a single remove takes it out.
            if (!operations.contains(operationClass.getName())) {
                operations.add(operationClass.getName());
            }
        }
    }

    @Override
    public void removeOperationClass(Class<? extends IJHWebViewInterface> operationClass) {
        synchronized (operations) {
            operations.remove(operationClass.getName());
        }
    }
}
