/*
 * Forwards web-view requests to whatever implementation ImplerControl returns under
 * JHWebviewConstants.COMPONENTNAME and an interface name. Each method casts that result and
 * delegates only when it is not null. The methods share no state and need no call order, since
 * every call repeats its own lookup. When the component is missing, a method prints to stderr and
 * returns null, an empty string or nothing. Only the two startJHWebview overloads also show a
 * toast.
 */
package com.jh.qgp.refelect;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jh.app.util.BaseToastV;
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

/**
 * Holds only static forwarding methods and no fields; each lookup result is used once and not
 * kept.
 */
public class JHWebReflection {
    /**
     * 启动JHWEBView
     */
    public static void startJHWebview(Context context,JHWebViewData webViewData) {
        // Passes true as the reload flag, so this overload acts like the three-argument one called
        // with isNeedReload set to true.
        IStartJHWebViewActivity startJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (null != startJHWebViewActivity) {
            startJHWebViewActivity.startJHWebViewActivity(context, webViewData,true);
        } else {
            // With no component, the user sees a short toast and stderr gets a line; nothing is
            // thrown and no activity starts.
            BaseToastV.getInstance(context).showToastShort("未打网页组件");
            System.err.println("start jhwebactivity error");
        }
    }

    /**
     * 启动JHWEBView
     */
    public static void startJHWebview(Context context,JHWebViewData webViewData,boolean isNeedReload) {
        // Same lookup as the two-argument overload, with the caller's reload flag passed through
        // unchanged.
        IStartJHWebViewActivity startJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (null != startJHWebViewActivity) {
            startJHWebViewActivity.startJHWebViewActivity(context, webViewData,isNeedReload);
        } else {
            BaseToastV.getInstance(context).showToastShort("未打网页组件");
            System.err.println("start jhwebactivity error");
        }
    }

    /**
     * 加载网页使用Fragment
     */
    public static Fragment getJHWebviewFragment(JHWebViewData webViewData) {
        // Returns the fragment the component builds for webViewData, or null when no
        // implementation is found, so callers must null-check it before adding it to a
        // transaction.
        IGetJHWebViewFragment iGetJHWebViewFragment = (IGetJHWebViewFragment) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebViewFragment", null);
        Fragment fragment = null;
        if(null != iGetJHWebViewFragment){
            fragment = iGetJHWebViewFragment.getJHWebViewFragment(webViewData);
        } else {
            System.err.println("start getJHWebviewFragment error");
            return fragment;
        }
        return fragment;
    }
    /**
     * 加载网页使用View
     */
    public static View getJHWebView(Context context) {
        // Hands the Context straight to the component to create the view. Returns null when
        // nothing is registered, and unlike startJHWebview it shows no toast.
        IGetJHWebView iGetJHWebView = (IGetJHWebView) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebView", null);
        View view = null;
        if(null != iGetJHWebView){
            view = iGetJHWebView.getJHWebView(context);
        } else {
            System.err.println("getJHWebView error");
            return view;
        }
        return view;
    }
    /**
     * 注册自定义操作处理类
     */
    public static void registerOperationClass(Class<? extends IJHWebViewInterface> operationClass) {
        // Passes the Class object itself, not an instance. Without the component nothing is
        // registered, and only a stderr line marks it.
        IRegister2JHWebView iRegister2JHWebView = (IRegister2JHWebView) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IRegister2JHWebView", null);
        if(null != iRegister2JHWebView){
            iRegister2JHWebView.addOperationClass(operationClass);
        } else {
            System.err.println("RegisterShouldOverideUrl error");
        }
    }

    /**
     * 反注册自定义操作处理类
     */
    public static void unregisterOperationClass(Class<? extends IJHWebViewInterface> operationClass) {
        // Counterpart of registerOperationClass, using its own IUnRegister2JHWebView lookup and
        // handing the given Class to removeOperationClass.
        IUnRegister2JHWebView iUnRegister2JHWebView = (IUnRegister2JHWebView) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IUnRegister2JHWebView", null);
        if(null != iUnRegister2JHWebView){
            iUnRegister2JHWebView.removeOperationClass(operationClass);
        } else {
            System.err.println("RegisterShouldOverideUrl error");
        }
    }


    /**
     * 获取JHWebViewActivity 的包路径类名
     * @return 包名 + 类名
     */
    public static String getJHWebActName() {
        // Starts from an empty string, so a missing component returns "" rather than null;
        // otherwise the component's value is returned unchanged.
        IGetJHWebViewActName iGetJHWebViewActName = (IGetJHWebViewActName) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebViewActName", null);
        String jhwWebActName ="";
        if(null != iGetJHWebViewActName){
            jhwWebActName = iGetJHWebViewActName.getJHWWebActName();
        } else {
            System.err.println("getJHWebActName error");
            return jhwWebActName;
        }
        return jhwWebActName;
    }
    /**
     * 获取JHWebViewActivity 的intent
     */
    public static Intent getJHWebViewActIntent(Context context, JHWebViewData webViewData, boolean isNeedReload) {
        // Only builds the Intent and leaves starting it to the caller. It returns null when the
        // component is missing, so a caller passing it straight to startActivity must check it
        // first.
        IGetJHWebActIntent iGetJHWebActIntent = (IGetJHWebActIntent) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebActIntent", null);
        Intent intent =null;
        if(null != iGetJHWebActIntent){
            intent = iGetJHWebActIntent.getJHWebActIntent(context,
                    webViewData, isNeedReload);
        } else {
            System.err.println("getJHWebViewActIntent error");
            return intent;
        }
        return intent;
    }

    /**
     * 获取JHWebViewActivity 的intent
     */
    public static Intent getJHWebViewActIntent(Context context, JHWebViewData webViewData) {
        // Fixes isNeedReload to true, matching the two-argument startJHWebview.
        IGetJHWebActIntent iGetJHWebActIntent = (IGetJHWebActIntent) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IGetJHWebActIntent", null);
        Intent intent =null;
        if(null != iGetJHWebActIntent){
            intent = iGetJHWebActIntent.getJHWebActIntent(context,
                    webViewData, true);
        } else {
            System.err.println("getJHWebViewActIntent error");
            return intent;
        }
        return intent;
    }

    /**
     *刷新WEbview
     */
    public static void reFresh(String url) {
        // Forwards the url to the component's reFresh(String); no view reference is passed, so
        // which web view reloads is decided there.
        IRefreshJHWeb iRefreshJHWeb = (IRefreshJHWeb) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IRefreshJHWeb", null);
        if(null != iRefreshJHWeb){
           iRefreshJHWeb.reFresh(url);
        } else {
            System.err.println("reFresh url error");
        }
    }
    /**
     *刷新WEbview
     */
    public static void reFresh() {
        // Same IRefreshJHWeb lookup as reFresh(String), but it supplies no url.
        IRefreshJHWeb iRefreshJHWeb = (IRefreshJHWeb) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IRefreshJHWeb", null);
        if(null != iRefreshJHWeb){
            iRefreshJHWeb.reFresh();
        } else {
            System.err.println("reFresh error");
        }
    }
    /**
     *用HomePageUrl刷新JHWebview
     */
    public static void reFreshHomePage() {
        // A third entry point on IRefreshJHWeb; only the invoked method differs from the two
        // reFresh calls.
        IRefreshJHWeb iRefreshJHWeb = (IRefreshJHWeb) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IRefreshJHWeb", null);
        if(null != iRefreshJHWeb){
            iRefreshJHWeb.reFreshHomePage();
        } else {
            System.err.println("reFreshHomePage  error");
        }
    }
    /**
     *设置返回按钮显隐
     */
    public static void setRetunBtVisibility(int visibility) {
        // Each visibility setter below repeats the IShowJHWebTitle lookup and forwards the int
        // untouched, with no range check here.
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if(null != iShowJHWebTitle){
            iShowJHWebTitle.setRetunBtVisibility(visibility);
        } else {
            System.err.println("setRetunBtVisibility  error");
        }
    }
    /**
     *设置标题显隐
     */
    public static void setAllTitleVisibility(int visibility) {
        // Calls setAllTitleVisibility on the component; a failed lookup only prints to stderr.
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if(null != iShowJHWebTitle){
            iShowJHWebTitle.setAllTitleVisibility(visibility);
        } else {
            System.err.println("setAllTitleVisibility  error");
        }
    }
    /**
     *设置返回按钮左边close bt 显隐
     */
    public static void setLeftCloseBtVisibility(int visibility) {
        // Forwards to setLeftCloseBtVisibility on the same interface.
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if(null != iShowJHWebTitle){
            iShowJHWebTitle.setLeftCloseBtVisibility(visibility);
        } else {
            System.err.println("setLeftCloseBtVisibility  error");
        }
    }
    /**
     *右边view 显隐
     */
    public static void setRightViewVisibility(int visibility) {
        // Forwards to setRightViewVisibility; a missing component leaves the view as it was.
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if(null != iShowJHWebTitle){
            iShowJHWebTitle.setRightViewVisibility(visibility);
        } else {
            System.err.println("setRightViewVisibility  error");
        }
    }
    /**
     *标题栏显隐
     */
    public static void setTitleVisibility(int visibility) {
        // Forwards to setTitleVisibility, a separate method from setAllTitleVisibility on the same
        // interface.
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if(null != iShowJHWebTitle){
            iShowJHWebTitle.setTitleVisibility(visibility);
        } else {
            System.err.println("setTitleVisibility  error");
        }
    }
    /**
     *右边close显隐
     */
    public static void setRightCloseVisibility(int visibility) {
        // The wrapper name differs from the target: setRightCloseVisibility forwards to the
        // component's setRightCloseBtVisibility.
        IShowJHWebTitle iShowJHWebTitle = (IShowJHWebTitle) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IShowJHWebTitle", null);
        if(null != iShowJHWebTitle){
            iShowJHWebTitle.setRightCloseBtVisibility(visibility);
        } else {
            System.err.println("setRightCloseVisibility  error");
        }
    }
}
