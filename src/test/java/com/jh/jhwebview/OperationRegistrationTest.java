package com.jh.jhwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jh.accountmanager.JHWebReflection;
import com.jh.common.app.application.AppSystem;
import com.jh.jhwebview.impl.JHWebviewController;
import com.jh.webviewinterface.interfaces.IJHWebViewInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Other components register the classes that the web views run on their pages, through the component lookup. */
@RunWith(RobolectricTestRunner.class)
public class OperationRegistrationTest {
    /**
     * An empty implementation, since only its class name is stored.
     */
    public static class PageHook implements IJHWebViewInterface {
    }

    @Test
    public void registeredClassIsKeptOnceAndCanBeTakenBack() {
        // The app context is set before registering, since the lookup runs through the app system.
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        String name = PageHook.class.getName();
        JHWebReflection.registerOperationClass(PageHook.class);
        // A second registration of the same class adds no second entry.
        JHWebReflection.registerOperationClass(PageHook.class);
        assertEquals(1, Collections.frequency(JHWebviewController.getInstance().getOperations(), name));

        JHWebReflection.unregisterOperationClass(PageHook.class);
        // Unregistering removes the name entirely.
        assertFalse(JHWebviewController.getInstance().getOperations().contains(name));
    }
}
