/*
 * Fetches the app-side self-check report configuration and passes the outcome to a view held only
 * through a weak reference, so the presenter does not keep that view alive. Each call sends one
 * request. The callback reports success or failure back to the view only if the view still exists.
 */
package com.jh.precisecontrolcom.selfcheckreport.presenter

import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.precisecontrolcom.common.contants.HttpUrls
import com.jh.precisecontrolcom.common.model.req.GetSelfCheckAppConfigRequest
import com.jh.precisecontrolcom.common.model.res.GetSelfCheckAppConfigResponse
import com.jh.precisecontrolcom.selfcheckreport.view.SelfCheckView

import java.lang.ref.WeakReference

class SelfCheckReportPresenter(val view: WeakReference<SelfCheckView>) {

    /**
     * 获取app端自检上报配置
     */
    fun getAppSelfCheckReportConfig() {
        // Posts a request built with its no-argument constructor to the config URL, and the
        // response is parsed into the class given as the last argument.
        HttpRequestUtils.postHttpData(
            GetSelfCheckAppConfigRequest(),
            HttpUrls.GetInspectReportConfigForApp(),
            object :
                ICallBack<GetSelfCheckAppConfigResponse> {
                override fun success(result: GetSelfCheckAppConfigResponse?) {
                    // If the view has been collected, the result is dropped; it may be null and
                    // is forwarded as is.
                    view.get()?.onGetSelfCheckAppConfigSuccess(result)
                }

                // The error text and the no-network flag are not passed on, so the view learns
                // only that the call failed.
                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    view.get()?.onGetSelfCheckAppConfigFail()
                }
            },
            GetSelfCheckAppConfigResponse::class.java
        )
    }
}
