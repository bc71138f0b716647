/*
 * Opens two web pages from the personal page, each only for a logged-in user; otherwise the login
 * screen starts instead. Each method builds its URL from a configured base address plus a fixed
 * path and hands it to JHWebReflection with a page title.
 */
package com.jh.mypersonalpager.DependencyManage;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

public class GoToMyYiJieGold {
    /**
     * 我的服务
     *
     * @param context
     */
    public void goToMyService(Context context) {
        boolean isLogin = ILoginService.getIntance().isUserLogin();
        if (isLogin) {
            String jcUrl = AddressConfig.getInstance().getAddress("BTPAddress");
            // The jhParams list names userId, sessionId and appId for the web view to fill in. The
            // URL is the BTPAddress base plus this path.
            String myServiceUrl = jcUrl + "Mobile/MyYJBDetails?jhParams=[userId|sessionId|appId]&jhWebView=1&needLogin=1&os=android";
            JHWebViewData uiData = new JHWebViewData(myServiceUrl, "我的服务");
            JHWebReflection.startJHWebview(context, uiData);
        } else {
            LoginActivity.startLogin(context);
        }
    }
    /**
     * 帮助中心
     *
     * @param context
     */
    public void goToHelpCenter(Context context) {
        boolean isLogin = ILoginService.getIntance().isUserLogin();
        if (isLogin) {
            // This page uses the NBEAddress base rather than BTPAddress.
            String helpCenterUrl = AddressConfig.getInstance().getAddress("NBEAddress");
                helpCenterUrl = helpCenterUrl + "HMApp/ShareArticleList/Index?appId=YOUR_HELP_APP_ID&fId=1c286ae7-2acf-4b43-bc6b-9352a5f63b79&fname=%E5%B8%AE%E5%8A%A9%E4%B8%AD%E5%BF%83&source=share&exist=1&layoutstyles=0&jhWebView=1";

            JHWebViewData uiData = new JHWebViewData(helpCenterUrl, "帮助中心");
            JHWebReflection.startJHWebview(context, uiData);
        } else {
            LoginActivity.startLogin(context);
        }
    }

}
