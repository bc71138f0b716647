/*
 * Shows the consent dialog that asks the user to accept a service agreement and a privacy policy.
 * The two text links open those documents in a web view page loaded by reflection. The confirm and
 * decline buttons report to a caller-set isKnow callback: confirm dismisses the dialog first and
 * then calls isKnowZ, while decline calls toNonSure and leaves the dialog open. Touching outside
 * does not cancel the dialog, and the back key posts an event instead of closing it.
 */
package com.jh.startpage.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.eventControler.EventControler;
import com.jh.multidex.event.MultiDexEvent;
import com.jh.net.NetStatus;
import com.jh.util.Base64Util;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.pelmedor.commonlib.startpagecomponent.R;

public class PrivacyPermissionDialogUtils extends Dialog implements View.OnClickListener {
    private TextView serviceAgreement;
    private TextView pivacyPolicy;
    private FrameLayout flSure;
    private FrameLayout flNonSure;
    private isKnow confirmListener;
    private DialogInterface.OnKeyListener keylistener;
    private boolean isShow;

    /**
     * Callback for the two buttons: isKnowZ runs after the dialog has been dismissed, and
     * toNonSure runs while it is still showing.
     */
    public interface isKnow {
        void isKnowZ();

        void toNonSure();
    }


    public PrivacyPermissionDialogUtils(Context context) {
        super(context);
    }

    public PrivacyPermissionDialogUtils(Context context, int theme) {
        super(context, theme);
    }

    protected PrivacyPermissionDialogUtils(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_permission_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    private void initView() {
        serviceAgreement = (TextView) findViewById(R.id.dialog_service_agreement);
        pivacyPolicy = (TextView) findViewById(R.id.dialog_pivacy_policy);
        flSure = (FrameLayout) findViewById(R.id.fl_sure);
        flNonSure = (FrameLayout) findViewById(R.id.fl_nonsure);
    }

    private void initListener() {
        serviceAgreement.setOnClickListener(this);
        pivacyPolicy.setOnClickListener(this);
        flSure.setOnClickListener(this);
        flNonSure.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MultiDexEvent basehostEvent = new MultiDexEvent("", 2);
            EventControler.getDefault().post(basehostEvent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_service_agreement) {
            // Clears any OnKeyListener set on the dialog before the web page opens; the dialog
            // itself stays showing underneath.
            setOnKeyListener(null);
            turnToWebView("https://portal.example/BusinessEnterHtml/index.html", "服务协议");

        } else if (v.getId() == R.id.dialog_pivacy_policy) {
            setOnKeyListener(null);
            turnToWebView("https://portal.example/BusinessEnterHtml/AppPrivacy.html", "隐私政策");
        } else if (v.getId() == R.id.fl_sure) {
            // Dismiss runs before the null check, so confirm closes the dialog even when no
            // callback is set.
            dismiss();
            if (confirmListener != null) {
                confirmListener.isKnowZ();
            }
        } else if (v.getId() == R.id.fl_nonsure) {
            if (confirmListener != null) {
                confirmListener.toNonSure();
            }
        }

    }

    public void setIsKnow(isKnow confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 跳转新的webview浏览页面
     */
    private void turnToWebView(String httpUrl, String title) {
        if (NetStatus.hasNet(getContext())) {
            try {
                // The URL gets two query parameters: appname, which is the Base64 of the app
                // name's bytes in the platform default charset, and hideShare=1. For example, a
                // page address becomes that address plus ?appname=<encoded>&hideShare=1.
                JHWebViewData webData = new JHWebViewData(httpUrl + "?appname=" + Base64Util.encode(AppSystem.getInstance().getAPPName().getBytes())+"&hideShare=1", title);
                Class<?> clas;
                // The web view starter is loaded by name, so a missing class or inaccessible
                // constructor only prints a stack trace and no page opens.
                clas = Class.forName("com.jh.jhwebview.impl.StartJHWeActivityImpl");
                IStartJHWebViewActivity startJHWebViewActivity = null;
                startJHWebViewActivity = (IStartJHWebViewActivity) clas.newInstance();
                startJHWebViewActivity.startJHWebViewActivity(getContext(), webData, false);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        } else {
            // Without a network connection, the page is not attempted and a short toast asks the
            // user to check the connection.
            BaseToastV.getInstance(getContext()).showToastShort("无网络连接，请检查网络！");
        }
    }
}
