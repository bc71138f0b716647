/*
 * Gives static entry points to a web-view component that this code never references directly. Each
 * method asks ImplerControl for the implementation registered under
 * JHWebviewConstants.COMPONENTNAME and an interface name string, casts it to that interface and
 * forwards its arguments. When the lookup returns null, the method prints a message to standard
 * error and falls back to a default: nothing for void methods, null for views, fragments and
 * intents, and an empty string for the activity name. No state is kept between calls, so every
 * call repeats the lookup and uses whatever implementation is registered at that moment.
 */
package com.jh.accountmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jh.component.getImpl.ImplerControl;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IGetJHWebActIntent;
import com.jh.webviewinterface.interfaces.IGetJHWebView;
import com.jh.webviewinterface.interfaces.IGetJHWebViewActName;
import com.jh.webviewinterface.interfaces.IGetJHWebViewFragment;
import com.jh.webviewinterface.interfaces.IJHWebViewInterface;
import com.jh.webviewinterface.interfaces.IRefreshJHWeb;
import com.jh.webviewinterface.interfaces.IRegister2JHWebView;
import com.jh.webviewinterface.interfaces.IShowJHWebTitle;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.interfaces.IUnRegister2JHWebView;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

public class JHWebReflection {

    /**
     * Behaves like the three-argument form with isTitleFinish fixed to false. If the component is
     * missing, nothing is started and no exception is thrown, so the stderr line is the caller's
     * only sign of failure.
     */
    public static void startJHWebview(Context context, JHWebViewData jhWebViewData) {
        IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (iStartJHWebViewActivity != null) {
            iStartJHWebViewActivity.startJHWebViewActivity(context, jhWebViewData, false);
        } else {
            System.err.println("start jhwebactivity error");
        }

    }

    /**
     * The name string must match the one the implementation was registered under. If the lookup
     * returns an object of another type, the cast throws ClassCastException instead of reaching
     * the null branch.
     */
    public static void startJHWebview(Context context, JHWebViewData jhWebViewData, boolean isTitleFinish) {
        IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (iStartJHWebViewActivity != null) {
            iStartJHWebViewActivity.startJHWebViewActivity(context, jhWebViewData, isTitleFinish);
        } else {
            System.err.println("start jhwebactivity error");
        }

    }

    /**
     * Returns null when the component is not registered.
     */
    public static Fragment getJHWebviewFragment(JHWebViewData jhWebViewData) {
        IGetJHWebViewFragment iGetJHWebViewFragment = (IGetJHWebViewFragment) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebViewFragment", null);
        if (iGetJHWebViewFragment != null) {
            return iGetJHWebViewFragment.getJHWebViewFragment(jhWebViewData);
        } else {
            System.err.println("start getJHWebviewFragment error");
            return null;
        }

    }

    /**
     * Returns the view that the registered implementation builds for the given context, or null
     * when the lookup fails, so callers must check the result before adding it to a layout.
     */
    public static View getJHWebView(Context context) {
        IGetJHWebView iGetJHWebView = (IGetJHWebView) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebView", null);
        if (iGetJHWebView != null) {
            return iGetJHWebView.getJHWebView(context);
        } else {
            System.err.println("getJHWebView error");
            return null;
        }

    }

    /**
     * Forwards the class object itself, not an instance. The bound to IJHWebViewInterface subtypes
     * is checked at compile time.
     */
    public static void registerOperationClass(Class<? extends IJHWebViewInterface> operationClass) {
        IRegister2JHWebView iRegister2JHWebView = (IRegister2JHWebView) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IRegister2JHWebView", null);
        if (iRegister2JHWebView != null) {
            iRegister2JHWebView.addOperationClass(operationClass);
        } else {
            System.err.println("RegisterShouldOverideUrl error");
        }

    }

    /**
     * Removal is looked up under its own interface name, separate from registration, so the two
     * can succeed or fail independently. Both print the same message on failure.
     */
    public static void unregisterOperationClass(Class<? extends IJHWebViewInterface> operationClass) {
        IUnRegister2JHWebView iUnRegister2JHWebView = (IUnRegister2JHWebView) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IUnRegister2JHWebView", null);
        if (iUnRegister2JHWebView != null) {
            iUnRegister2JHWebView.removeOperationClass(operationClass);
        } else {
            System.err.println("RegisterShouldOverideUrl error");
        }

    }


    /**
     * Starts from an empty string rather than null, so a missing component yields "" and callers
     * can compare the result without a null check.
     */
    public static String getJHWebActName() {
        IGetJHWebViewActName iGetJHWebViewActName = (IGetJHWebViewActName) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebViewActName", null);
        String name = "";
        if (iGetJHWebViewActName != null) {
            name = iGetJHWebViewActName.getJHWWebActName();
        } else {
            System.err.println("getJHWebActName error");
        }
        return name;
    }

    /**
     * isLeftNavAsFinish is passed through unchanged. intent stays null when the lookup fails, so
     * callers must check it before starting an activity with it.
     */
    public static Intent getJHWebViewActIntent(Context context, JHWebViewData data, boolean isLeftNavAsFinish) {
        Intent intent = null;
        IGetJHWebActIntent iGetJHWebActIntent = (IGetJHWebActIntent) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebActIntent", null);
        if (iGetJHWebActIntent != null) {
            intent = iGetJHWebActIntent.getJHWebActIntent(context, data, isLeftNavAsFinish);
        } else {
            System.err.println("getJHWebViewActIntent error");
        }
        return intent;
    }

    /**
     * Two-argument form that passes false for isLeftNavAsFinish.
     */
    public static Intent getJHWebViewActIntent(Context context, JHWebViewData data) {
        Intent intent = null;
        IGetJHWebActIntent iGetJHWebActIntent = (IGetJHWebActIntent) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebActIntent", null);
        if (iGetJHWebActIntent != null) {
            intent = iGetJHWebActIntent.getJHWebActIntent(context, data, false);
        } else {
            System.err.println("getJHWebViewActIntent error");
        }
        return intent;
    }

    /**
     * The three refresh methods share one interface: this form hands over newUrl, reFresh() takes
     * no URL, and reFreshHomePage calls the interface's third method.
     */
    public static void reFresh(String newUrl) {
        IRefreshJHWeb iRefreshJHWeb = (IRefreshJHWeb) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IRefreshJHWeb", null);
        if (iRefreshJHWeb != null) {
            iRefreshJHWeb.reFresh(newUrl);
        } else {
            System.err.println("reFresh url error");
        }
    }

    /**
     * Looks up the implementation again rather than reusing a cached one, the same as every other
     * method here.
     */
    public static void reFresh() {
        IRefreshJHWeb iRefreshJHWeb = (IRefreshJHWeb) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IRefreshJHWeb", null);
        if (iRefreshJHWeb != null) {
            iRefreshJHWeb.reFresh();
        } else {
            System.err.println("reFresh error");
        }
    }

    public static void reFreshHomePage() {
        IRefreshJHWeb iRefreshJHWeb = (IRefreshJHWeb) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IRefreshJHWeb", null);
        if (iRefreshJHWeb != null) {
            iRefreshJHWeb.reFreshHomePage();
        } else {
            System.err.println("reFreshHomePage  error");
        }
    }

    /**
     * All of the visibility setters look up the IShowJHWebTitle implementation and pass the int
     * through unchanged. No range check is made on the value here.
     */
    public static void setRetunBtVisibility(int visibility) {
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if (iShowJHWebTitle != null) {
            iShowJHWebTitle.setRetunBtVisibility(visibility);
        } else {
            System.err.println("setRetunBtVisibility  error");
        }
    }

    /**
     * Each setter looks up the implementation separately, so changing several parts of the title
     * costs one lookup per call.
     */
    public static void setAllTitleVisibility(int visibility) {
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if (iShowJHWebTitle != null) {
            iShowJHWebTitle.setAllTitleVisibility(visibility);
        } else {
            System.err.println("setAllTitleVisibility  error");
        }
    }

    public static void setLeftCloseBtVisibility(int visibility) {
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if (iShowJHWebTitle != null) {
            iShowJHWebTitle.setLeftCloseBtVisibility(visibility);
        } else {
            System.err.println("setLeftCloseBtVisibility  error");
        }
    }

    public static void setRightViewVisibility(int visibility) {
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if (iShowJHWebTitle != null) {
            iShowJHWebTitle.setRightViewVisibility(visibility);
        } else {
            System.err.println("setRightViewVisibility  error");
        }
    }

    /**
     * Web页面Title显示
     *
     * @param visibility 显隐
     */
    public static void setTitleVisibility(int visibility) {
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if (iShowJHWebTitle != null) {
            iShowJHWebTitle.setTitleVisibility(visibility);
        } else {
            System.err.println("setTitleVisibility  error");
        }
    }

    /**
     * Web页面关闭按钮显示
     *
     * @param visibility 显隐
     */
    public static void setRightCloseVisibility(int visibility) {
        // Delegates to setRightCloseBtVisibility, whose name differs from this wrapper's.
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if (iShowJHWebTitle != null) {
            iShowJHWebTitle.setRightCloseBtVisibility(visibility);
        } else {
            System.err.println("setRightCloseVisibility  error");
        }
    }

}
