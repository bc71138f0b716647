/*
 * Declares the success and failure callbacks for loading the self-check report configuration.
 */
package com.jh.precisecontrolcom.selfcheckreport.view

import com.jh.precisecontrolcom.common.model.res.GetSelfCheckAppConfigResponse

interface SelfCheckView {
    //获取自查上报配置 成功
    fun onGetSelfCheckAppConfigSuccess(response: GetSelfCheckAppConfigResponse?)

    //获取自查上报配置 失败
    fun onGetSelfCheckAppConfigFail()
}
