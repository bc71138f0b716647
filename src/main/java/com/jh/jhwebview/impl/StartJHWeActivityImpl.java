/*
 * Opens web content in an activity chosen from the URL. startJHWebViewActivity drops calls that
 * come too fast and may stop to show a VPN login dialog for a login page. It then takes the intent
 * from getJHWebActIntent, sets launch flags and starts it. getJHWebActIntent picks a horizontal,
 * X5, transparent or plain web activity, or a browser view intent.
 */
package com.jh.jhwebview.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.jhwebview.activity.JHWebViewHorizontalActivity;
import com.jh.jhwebview.activity.JHWebViewTransparentActivity;
import com.jh.jhwebview.activity.JHWebViewWindowActivity;
import com.jh.jhwebview.activity.JHWebViewX5Activity;
import com.jh.jhwebview.initapp.JHWebviewInit;
import com.jh.svpncomponentinterface.interfaces.SVPNInterface;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IGetJHWebActIntent;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

public class StartJHWeActivityImpl implements IStartJHWebViewActivity,IGetJHWebActIntent {
    /**
     * Time of the last call that passed the debounce check. It starts at 0, so the first call
     * always passes.
     */
    private long last;
    private static final int dealy = 200;

    @Override
    public void startJHWebViewActivity(Context context, JHWebViewData jhWebViewData, boolean isFragment) {
        // Take calls at 1000 ms and 1150 ms: the second is dropped since 150 < 200, and last stays
        // 1000, so a call at 1210 goes through. last is updated before the null check, so even a
        // call with no URL restarts the window.
        if (System.currentTimeMillis() - last < dealy) return;
        last = System.currentTimeMillis();
        if (jhWebViewData==null|| TextUtils.isEmpty(jhWebViewData.getUrl())){return;}
        //在这里拦截进入应用，显示登录的框框
        if (!TextUtils.isEmpty(jhWebViewData.getUrl())&& jhWebViewData.getUrl().contains("OAPlus/view/login/login.html?")
                ){
            SVPNInterface svpnInterface = (SVPNInterface) ImplerControl.getInstance().
                    getImpl("SVPNComponent","SVPNInterface",null);
            // When no SVPN implementation is found, the login page opens normally.
            if(svpnInterface!=null&&!svpnInterface.SVPNisConnect()){
                svpnInterface.SVPNLoginDialogShow(context);
                return;
            }
        }
        Intent intent = getJHWebActIntent(context,jhWebViewData,isFragment);
        if (!isFragment){
            // setFlags replaces any flags the intent already had. An open instance is reused or
            // brought to the front instead of a new one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }else{
            // NEW_TASK lets startActivity work from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    @Override
    public void startJHJHWebViewWindowActivity(Activity context, JHWebViewData jhWebViewData, int requestCode) {
        JHWebViewWindowActivity.startActivity(context,jhWebViewData,requestCode);
    }

    @Override
    public Intent getJHWebActIntent(Context context, JHWebViewData jhWebViewData,boolean isFragment) {
        Intent intent = new Intent();
        if (jhWebViewData!=null&&jhWebViewData.getUrl()!=null&&(jhWebViewData.getUrl().startsWith(AddressConfig.getInstance().getAddress("QJServerAddress"))
                || jhWebViewData.getUrl().startsWith(AddressConfig.getInstance().getAddress("QJServerSAddress")) || jhWebViewData.getUrl().contains("720yun.com"))) {
            Intent it;
            // Build.VERSION.SDK is a numeric string, and API levels 11 through 25 use the
            // horizontal activity.
            if (Integer.parseInt(android.os.Build.VERSION.SDK)>=android.os.Build.VERSION_CODES.HONEYCOMB && Integer.parseInt(android.os.Build.VERSION.SDK)<android.os.Build.VERSION_CODES.O) {
                intent.setClass(context,JHWebViewHorizontalActivity.class);
            }else {
                // Without the X5 core on API 26 and up, the URL goes to a plain ACTION_VIEW intent
                // that carries no PASSDATA extra.
                if (!JHWebviewInit.isLoadX5Core()) {
                    Uri uri = Uri.parse(jhWebViewData.getUrl());
                    it = new Intent(Intent.ACTION_VIEW,uri);
                    return it;
                }
                intent.setClass(context,JHWebViewX5Activity.class);
            }
        } else {
            if (!TextUtils.isEmpty(jhWebViewData.getUrl())
                    && jhWebViewData.getUrl().contains("jc6/OAPlus/view/JForm/map.html")) {
                intent.setClass(context, JHWebViewTransparentActivity.class);
            }else {
                intent.setClass(context,JHWebViewActivity.class);
            }
        }
        intent.putExtra(JHWebviewConstants.PASSDATA, jhWebViewData);
        return intent;
    }
}
