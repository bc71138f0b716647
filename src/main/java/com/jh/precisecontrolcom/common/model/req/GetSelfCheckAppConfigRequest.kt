/*
 * Request carrying an app id, read from the shared preference "PageShopAppId" when no id is
 * passed.
 */
package com.jh.precisecontrolcom.common.model.req

import com.jh.jhtool.utils.JHSharedPreferencesUtils
import com.jh.system.application.AppSystem

data class GetSelfCheckAppConfigRequest(
    val appId:String = JHSharedPreferencesUtils.init(AppSystem.getInstance().context).get("PageShopAppId","")as String
)
