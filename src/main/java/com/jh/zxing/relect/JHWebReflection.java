package com.jh.zxing.relect;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

/** Opens a scanned page in the web view component, found by name. */
public class JHWebReflection {

    public static void startJHWebview(Context context, JHWebViewData data) {
        // Looked up by name through ImplerControl, so the web view component can be absent; the
        // lookup then gives null.
        IStartJHWebViewActivity web = (IStartJHWebViewActivity) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (web != null) {
            // Always opened with isFragment set to true.
            web.startJHWebViewActivity(context, data, true);
        } else {
            // Without the component, only a short toast is shown and nothing opens.
            BaseToastV.getInstance(context).showToastShort("未集成网页组件");
        }
    }
}
